package app.assets;

import static app.assets.TrackScreen.cells;
import static app.assets.TrackScreen.colCount;
import static app.assets.TrackScreen.pieceCount;
import static app.assets.TrackScreen.rowCount;
import static app.assets.TrackScreen.tileIds;
import static app.assets.TrackScreen.tileTypes;

/**
 * Extends a numbered chain of tiles on the shared TrackScreen grid. All state is static on TrackScreen
 * (cells, tileIds, tileTypes, pieceCount), so each call changes the board in place and returns
 * nothing.
 */
public class TileMoveGenerator {
	
	/* 	game rules here:
	 * 	a free tile joins the chain when its type fits a neighboring
	 * 	tile that holds the newest id (and, where checked, the tile
	 * 	beyond that neighbor holds the id before it)
	 */
		
	public void generateMoves() {
		
		// One pass in row-major order, trying every rule below on each cell in turn. A tile
		// chained here raises pieceCount at once, so cells later in the same scan can link to it.
		// Cells already passed are reached only on the next call. A zero row or column count does
		// nothing.
		for (int row = 0; row < rowCount; row++) {
			
			for (int col = 0; col < colCount; col++) {
								
				// Rule for the neighbor at col+1, with the previous id beyond it at col+2. Every
				// rule has this shape: the cell is not blocked, the count is under the cap of 150, and
				// bounds are tested before any index so that && short-circuiting keeps every array
				// access in range. The cell's own type must be in an allowed set, the neighbor's
				// type in a set that depends on direction, and the ids must match. The !( t != a
				// && t != b ... ) form is a membership test. Type 3 makes the inner conjunction
				// false and passes; type 2 makes it true and is rejected.
				if ( ( !isBlocked(row,col) && ( pieceCount < 150 ) ) 
						&& ( col+1 < colCount && col+2 < colCount ) 
						&& !( (tileTypes[row][col] != 1 && tileTypes[row][col] != 3 && tileTypes[row][col] != 4) 
							&& (tileTypes[row][col] != 11 && tileTypes[row][col] != 13 && tileTypes[row][col] != 14) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 							
							&& (tileTypes[row][col] != 25 && tileTypes[row][col] != 21 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 31 && tileTypes[row][col] != 32 && tileTypes[row][col] != 35 && tileTypes[row][col] != 36) 
							&& (tileTypes[row][col] != 51 && tileTypes[row][col] != 52 && tileTypes[row][col] != 55 && tileTypes[row][col] != 56)  
							&& (tileTypes[row][col] < 41 || tileTypes[row][col] > 48)
							&& (tileTypes[row][col] < 61 || tileTypes[row][col] > 68) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row][col+1] == 1 || tileTypes[row][col+1] == 11 || tileTypes[row][col+1] == 7 
						 		|| (tileTypes[row][col+1] >= 41 && tileTypes[row][col+1] <= 44)
						 		|| (tileTypes[row][col+1] >= 61 && tileTypes[row][col+1] <= 64)
						 		|| (tileTypes[row][col+1] == 47 || tileTypes[row][col+1] == 48
						 		|| (tileTypes[row][col+1] == 67 || tileTypes[row][col+1] == 68) ) )
						   	&& ( ( tileIds[row][col+1] == pieceCount ) && ( tileIds[row][col+2] == pieceCount-1 ) ) ) ) {
					
					// The cap is checked before this increment, so the largest id ever handed out
					// is 150. Example: neighbor id 5 equals pieceCount 5 and the cell beyond holds
					// 4, so this cell gets id 6 and pieceCount becomes 6.
					pieceCount+=1;
					// Written before any later cell is tested, so a later cell whose neighbor is
					// this one finds this id equal to pieceCount.
					tileIds[row][col] = pieceCount;
					
					// Appending makes this the last entry in cells, and isBlocked compares ids
					// against that last entry; it also tests the tile type against 1..78.
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
					
				}
				
				// Single-neighbor rule: neighbor types 23 and 73 at col+1 need only hold the current
				// id. No predecessor id is checked.
				if ( ( !isBlocked(row,col) && ( pieceCount < 150 ) ) && ( col+1 < colCount ) 
						&& !( (tileTypes[row][col] != 1 && tileTypes[row][col] != 3 && tileTypes[row][col] != 4) 
								&& (tileTypes[row][col] != 11 && tileTypes[row][col] != 13 && tileTypes[row][col] != 14) 
								&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
								&& (tileTypes[row][col] != 25 && tileTypes[row][col] != 21 && tileTypes[row][col] != 29)
								&& (tileTypes[row][col] != 31 && tileTypes[row][col] != 32 && tileTypes[row][col] != 35 && tileTypes[row][col] != 36) 
								&& (tileTypes[row][col] != 51 && tileTypes[row][col] != 52 && tileTypes[row][col] != 55 && tileTypes[row][col] != 56) 
								&& (tileTypes[row][col] < 41 || tileTypes[row][col] > 48)
								&& (tileTypes[row][col] < 61 || tileTypes[row][col] > 68) 
								&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
								
								 && ( (tileTypes[row][col+1] == 23) || (tileTypes[row][col+1] == 73) ) 
								 && ( ( tileIds[row][col+1] == pieceCount ) ) ) {
			
					pieceCount+=1;
					tileIds[row][col] = pieceCount;

					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
					
				}

				// Turn rule: the neighbor at col+1 holds the current id, and the previous id sits at
				// (row+1, col+1), beside the neighbor rather than beyond it. Both row+1 and col+1 are
				// bounds-checked because both are indexed.
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row+1 < rowCount && col+1 < colCount ) 
						&& !( (tileTypes[row][col] != 1 && tileTypes[row][col] != 3 && tileTypes[row][col] != 4) 
							&& (tileTypes[row][col] != 11 && tileTypes[row][col] != 13 && tileTypes[row][col] != 14) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 25 && tileTypes[row][col] != 21 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 31 && tileTypes[row][col] != 32 && tileTypes[row][col] != 35 && tileTypes[row][col] != 36) 
							&& (tileTypes[row][col] != 51 && tileTypes[row][col] != 52 && tileTypes[row][col] != 55 && tileTypes[row][col] != 56) 
							&& (tileTypes[row][col] < 41 || tileTypes[row][col] > 48)
							&& (tileTypes[row][col] < 61 || tileTypes[row][col] > 68) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row][col+1] == 5 || tileTypes[row][col+1] == 15 || tileTypes[row][col+1] == 17 || tileTypes[row][col+1] == 77 
								|| tileTypes[row][col+1] == 37 || tileTypes[row][col+1] == 43 || tileTypes[row][col+1] == 47
								|| tileTypes[row][col+1] == 57 || tileTypes[row][col+1] == 63 || tileTypes[row][col+1] == 67) )
						   	&& ( tileIds [row][col+1] == pieceCount ) && (tileIds[row+1][col+1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;
					
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
					
				}

				// Turn rule with the previous id at (row-1, col+1). Here row-1 >= 0 guards the row index
				// instead of row+1.
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row-1 >= 0 && col+1 < colCount ) 
						&& !( (tileTypes[row][col] != 1 && tileTypes[row][col] != 3 && tileTypes[row][col] != 4) 
							&& (tileTypes[row][col] != 11 && tileTypes[row][col] != 13 && tileTypes[row][col] != 14) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 25 && tileTypes[row][col] != 21 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 31 && tileTypes[row][col] != 32 && tileTypes[row][col] != 35 && tileTypes[row][col] != 36) 
							&& (tileTypes[row][col] != 51 && tileTypes[row][col] != 52 && tileTypes[row][col] != 55 && tileTypes[row][col] != 56) 
							&& (tileTypes[row][col] < 41 || tileTypes[row][col] > 48)
							&& (tileTypes[row][col] < 61 || tileTypes[row][col] > 68) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row][col+1] == 6 || tileTypes[row][col+1] == 16 || tileTypes[row][col+1] == 18 ||  tileTypes[row][col+1] == 78 
						 		|| tileTypes[row][col+1] == 38 || tileTypes[row][col+1] == 44 || tileTypes[row][col+1] == 48
						 		|| tileTypes[row][col+1] == 58 || tileTypes[row][col+1] == 64 || tileTypes[row][col+1] == 68) )
						   	&& ( tileIds [row][col+1] == pieceCount ) && (tileIds[row-1][col+1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;
					
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}
			
				// Mirror of the col+1 rules toward col-1. The own-type set swaps 3, 4, 13, 14, 21, 25,
				// 31, 32, 35, 36, 51, 52, 55, 56 for 5, 6, 15, 16, 23, 27, 33, 34, 37, 38, 53, 54,
				// 57, 58. The neighbor set accepts 45, 46, 65, 66 where the col+1 rule accepts 47,
				// 48, 67, 68.
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( col-2 >= 0 && col-1 >= 0 ) 
						&& !( (tileTypes[row][col] != 1 && tileTypes[row][col] != 5 && tileTypes[row][col] != 6) 
							&& (tileTypes[row][col] != 11 && tileTypes[row][col] != 15 && tileTypes[row][col] != 16) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 27 && tileTypes[row][col] != 23 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 33 && tileTypes[row][col] != 34 && tileTypes[row][col] != 37 && tileTypes[row][col] != 38) 
							&& (tileTypes[row][col] != 53 && tileTypes[row][col] != 54 && tileTypes[row][col] != 57 && tileTypes[row][col] != 58) 
							&& (tileTypes[row][col] < 41 || tileTypes[row][col] > 48)
							&& (tileTypes[row][col] < 61 || tileTypes[row][col] > 68) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row][col-1] == 1 || tileTypes[row][col-1] == 11 || tileTypes[row][col-1] == 7 
						 		|| (tileTypes[row][col-1] >= 41 && tileTypes[row][col-1] <= 44) 
						 		|| (tileTypes[row][col-1] >= 61 && tileTypes[row][col-1] <= 64) 
								|| (tileTypes[row][col-1] == 45 || tileTypes[row][col-1] == 46
								|| (tileTypes[row][col-1] == 65 || tileTypes[row][col-1] == 66) ) )
						   	&& ( tileIds [row][col-1] == pieceCount ) && ( tileIds [row][col-2] == pieceCount-1 ) ) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;

					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
			    }

				// Single-neighbor rule toward col-1 for types 21 and 71. Only the neighbor's id is
				// checked.
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( col-1 >= 0 ) 
						&& !( (tileTypes[row][col] != 1 && tileTypes[row][col] != 5 && tileTypes[row][col] != 6) 
							&& (tileTypes[row][col] != 11 && tileTypes[row][col] != 15 && tileTypes[row][col] != 16) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 27 && tileTypes[row][col] != 23 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 33 && tileTypes[row][col] != 34 && tileTypes[row][col] != 37 && tileTypes[row][col] != 38) 
							&& (tileTypes[row][col] != 53 && tileTypes[row][col] != 54 && tileTypes[row][col] != 57 && tileTypes[row][col] != 58) 
							&& (tileTypes[row][col] < 41 || tileTypes[row][col] > 48)
							&& (tileTypes[row][col] < 61 || tileTypes[row][col] > 68) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row][col-1] == 21 || tileTypes[row][col-1] == 71) )
						   	&& ( tileIds [row][col-1] == pieceCount ) ) {

					pieceCount+=1;
					tileIds[row][col] = pieceCount;
					
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
			    }
				
				// Turn rule: neighbor at col-1, previous id at (row-1, col-1).
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row-1 >= 0 && col-1 >= 0 ) 
						&& !( (tileTypes[row][col] != 1 && tileTypes[row][col] != 5 && tileTypes[row][col] != 6) 
							&& (tileTypes[row][col] != 11 && tileTypes[row][col] != 15 && tileTypes[row][col] != 16) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 27 && tileTypes[row][col] != 23 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 33 && tileTypes[row][col] != 34 && tileTypes[row][col] != 37 && tileTypes[row][col] != 38) 
							&& (tileTypes[row][col] != 53 && tileTypes[row][col] != 54 && tileTypes[row][col] != 57 && tileTypes[row][col] != 58) 
							&& (tileTypes[row][col] < 41 || tileTypes[row][col] > 48)
							&& (tileTypes[row][col] < 61 || tileTypes[row][col] > 68) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						&& ( (tileTypes[row][col-1] == 3 || tileTypes[row][col-1] == 13 || tileTypes[row][col-1] == 17 || tileTypes[row][col-1] == 77 
								|| tileTypes[row][col-1] == 35 || tileTypes[row][col-1] == 41 || tileTypes[row][col-1] == 45
								|| tileTypes[row][col-1] == 55 || tileTypes[row][col-1] == 61 || tileTypes[row][col-1] == 65) )
						   	&& ( tileIds [row][col-1] == pieceCount ) && ( tileIds[row-1][col-1] == pieceCount-1 ) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;
					
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}

				// Turn rule: neighbor at col-1, previous id at (row+1, col-1).
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row+1 < rowCount && col-1 >= 0 ) 
						&& !( (tileTypes[row][col] != 1 && tileTypes[row][col] != 5 && tileTypes[row][col] != 6) 
							&& (tileTypes[row][col] != 11 && tileTypes[row][col] != 15 && tileTypes[row][col] != 16) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 27 && tileTypes[row][col] != 23 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 33 && tileTypes[row][col] != 34 && tileTypes[row][col] != 37 && tileTypes[row][col] != 38) 
							&& (tileTypes[row][col] != 53 && tileTypes[row][col] != 54 && tileTypes[row][col] != 57 && tileTypes[row][col] != 58) 
							&& (tileTypes[row][col] < 41 || tileTypes[row][col] > 48)
							&& (tileTypes[row][col] < 61 || tileTypes[row][col] > 68) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row][col-1] == 4 || tileTypes[row][col-1] == 14 || tileTypes[row][col-1] == 18 || tileTypes[row][col-1] == 78 
						 		|| tileTypes[row][col-1] == 36 || tileTypes[row][col-1] == 42 || tileTypes[row][col-1] == 46
						 		|| tileTypes[row][col-1] == 56 || tileTypes[row][col-1] == 62 || tileTypes[row][col-1] == 66) )
						   	&& ( tileIds [row][col-1] == pieceCount ) && (tileIds[row+1][col-1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;
					
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}				
			
				// Rules along the column start here. The own-type set excludes the ranges 31..38
				// and 51..58 where the row rules excluded 41..48 and 61..68. Neighbor at row+1,
				// previous id at row+2.
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row+1 < rowCount && row+2 < rowCount ) 
						&& !( (tileTypes[row][col] != 2 && tileTypes[row][col] != 4 && tileTypes[row][col] != 5) 
							&& (tileTypes[row][col] != 12 && tileTypes[row][col] != 14 && tileTypes[row][col] != 15) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 26 && tileTypes[row][col] != 22 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 42 && tileTypes[row][col] != 43 && tileTypes[row][col] != 46 && tileTypes[row][col] != 47) 
							&& (tileTypes[row][col] != 62 && tileTypes[row][col] != 63 && tileTypes[row][col] != 66 && tileTypes[row][col] != 67) 
							&& (tileTypes[row][col] < 31 || tileTypes[row][col] > 38)
							&& (tileTypes[row][col] < 51 || tileTypes[row][col] > 58) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row+1][col] == 2 || tileTypes[row+1][col] == 12 || tileTypes[row+1][col] == 7  
						 		|| (tileTypes[row+1][col] >= 31 && tileTypes[row+1][col] <= 35)
						 		|| (tileTypes[row+1][col] >= 51 && tileTypes[row+1][col] <= 55) 
								|| (tileTypes[row+1][col] == 38 || tileTypes[row+1][col] == 58) ) )
						   	&& ( tileIds [row+1][col] == pieceCount ) && (tileIds[row+2][col] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;

					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}		
					
				// Single-neighbor rule toward row+1 for types 24 and 74, with no predecessor check.
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row+1 < rowCount ) 
						&& !( (tileTypes[row][col] != 2 && tileTypes[row][col] != 4 && tileTypes[row][col] != 5) 
								&& (tileTypes[row][col] != 12 && tileTypes[row][col] != 14 && tileTypes[row][col] != 15) 
								&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
								&& (tileTypes[row][col] != 26 && tileTypes[row][col] != 22 && tileTypes[row][col] != 29)
								&& (tileTypes[row][col] != 42 && tileTypes[row][col] != 43 && tileTypes[row][col] != 46 && tileTypes[row][col] != 47) 
								&& (tileTypes[row][col] != 62 && tileTypes[row][col] != 63 && tileTypes[row][col] != 66 && tileTypes[row][col] != 67) 
								&& (tileTypes[row][col] < 31 || tileTypes[row][col] > 38)
								&& (tileTypes[row][col] < 51 || tileTypes[row][col] > 58) 
								&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row+1][col] == 24 || tileTypes[row+1][col] == 74) )
						   	&& ( tileIds [row+1][col] == pieceCount ) ) {

					pieceCount+=1;
					tileIds [row][col] = pieceCount;
					
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}
				
				// Turn rule: neighbor at row+1, previous id at (row+1, col+1), the same cell the col+1
				// turn rule uses, reached from the other neighbor.
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row+1 < rowCount && col+1 < colCount ) 
						&& !( (tileTypes[row][col] != 2 && tileTypes[row][col] != 4 && tileTypes[row][col] != 5) 
							&& (tileTypes[row][col] != 12 && tileTypes[row][col] != 14 && tileTypes[row][col] != 15) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 26 && tileTypes[row][col] != 22 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 42 && tileTypes[row][col] != 43 && tileTypes[row][col] != 46 && tileTypes[row][col] != 47) 
							&& (tileTypes[row][col] != 62 && tileTypes[row][col] != 63 && tileTypes[row][col] != 66 && tileTypes[row][col] != 67) 
							&& (tileTypes[row][col] < 31 || tileTypes[row][col] > 38)
							&& (tileTypes[row][col] < 51 || tileTypes[row][col] > 58) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row+1][col] == 3 || tileTypes[row+1][col] == 13 || tileTypes[row+1][col] == 17 || tileTypes[row+1][col] == 77 
						 		|| tileTypes[row+1][col] == 31 || tileTypes[row+1][col] == 35 || tileTypes[row+1][col] == 45
						 		|| tileTypes[row+1][col] == 51 || tileTypes[row+1][col] == 55 || tileTypes[row+1][col] == 65) )
						   	&& ( tileIds [row+1][col] == pieceCount ) && (tileIds[row+1][col+1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;

					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}		
				
				// Turn rule: neighbor at row+1, previous id at (row+1, col-1).
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row+1 < rowCount && col-1 >= 0 ) 
						&& !( (tileTypes[row][col] != 2 && tileTypes[row][col] != 4 && tileTypes[row][col] != 5) 
							&& (tileTypes[row][col] != 12 && tileTypes[row][col] != 14 && tileTypes[row][col] != 15) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 26 && tileTypes[row][col] != 22 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 42 && tileTypes[row][col] != 43 && tileTypes[row][col] != 46 && tileTypes[row][col] != 47) 
							&& (tileTypes[row][col] != 62 && tileTypes[row][col] != 63 && tileTypes[row][col] != 66 && tileTypes[row][col] != 67) 
							&& (tileTypes[row][col] < 31 || tileTypes[row][col] > 38)
							&& (tileTypes[row][col] < 51 || tileTypes[row][col] > 58) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						&& ( (tileTypes[row+1][col] == 6 || tileTypes[row+1][col] == 16 || tileTypes[row+1][col] == 18 || tileTypes[row+1][col] == 78 
								|| tileTypes[row+1][col] == 34 || tileTypes[row+1][col] == 38 || tileTypes[row+1][col] == 48
								|| tileTypes[row+1][col] == 54 || tileTypes[row+1][col] == 58 || tileTypes[row+1][col] == 68) )
						   	&& ( tileIds [row+1][col] == pieceCount ) && (tileIds[row+1][col-1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;
					
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}		
				
				// Neighbor at row-1, previous id at row-2. The row-2 >= 0 test also covers the row-1
				// index.
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row-2 >= 0 ) 
						&& !( (tileTypes[row][col] != 2 && tileTypes[row][col] != 3 && tileTypes[row][col] != 6) 
							&& (tileTypes[row][col] != 12 && tileTypes[row][col] != 13 && tileTypes[row][col] != 16) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 28 && tileTypes[row][col] != 24 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 44 && tileTypes[row][col] != 45 && tileTypes[row][col] != 48 && tileTypes[row][col] != 41) 
							&& (tileTypes[row][col] != 64 && tileTypes[row][col] != 65 && tileTypes[row][col] != 68 && tileTypes[row][col] != 61) 
							&& (tileTypes[row][col] < 31 || tileTypes[row][col] > 38)
							&& (tileTypes[row][col] < 51 || tileTypes[row][col] > 58) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row-1][col] == 2 || tileTypes[row-1][col] == 12 || tileTypes[row-1][col] == 7  
								|| (tileTypes[row-1][col] >= 31 && tileTypes[row-1][col] <= 34)
								|| (tileTypes[row-1][col] >= 51 && tileTypes[row-1][col] <= 54) 
								|| (tileTypes[row-1][col] == 36 || tileTypes[row-1][col] == 37)
								|| (tileTypes[row-1][col] == 56 || tileTypes[row-1][col] == 57) ) )
						   	&& ( tileIds [row-1][col] == pieceCount ) && (tileIds[row-2][col] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;
					
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}
				
				// Single-neighbor rule toward row-1 for types 22 and 72, with no predecessor check.
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row-1 >= 0 ) 
						&& !( (tileTypes[row][col] != 2 && tileTypes[row][col] != 3 && tileTypes[row][col] != 6) 
							&& (tileTypes[row][col] != 12 && tileTypes[row][col] != 13 && tileTypes[row][col] != 16) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 28 && tileTypes[row][col] != 24 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 44 && tileTypes[row][col] != 45 && tileTypes[row][col] != 48 && tileTypes[row][col] != 41) 
							&& (tileTypes[row][col] != 64 && tileTypes[row][col] != 65 && tileTypes[row][col] != 68 && tileTypes[row][col] != 61) 
							&& (tileTypes[row][col] < 31 || tileTypes[row][col] > 38)
							&& (tileTypes[row][col] < 51 || tileTypes[row][col] > 58) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row-1][col] == 22 || tileTypes[row-1][col] == 72) )
						   	&& ( tileIds [row-1][col] == pieceCount ) ) {

					pieceCount+=1;
					tileIds [row][col] = pieceCount;	

					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}
				
				// Turn rule: neighbor at row-1, previous id at (row-1, col+1).
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row-1 >= 0 && col+1 < colCount ) 
						&& !( (tileTypes[row][col] != 2 && tileTypes[row][col] != 3 && tileTypes[row][col] != 6) 
							&& (tileTypes[row][col] != 12 && tileTypes[row][col] != 13 && tileTypes[row][col] != 16) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 28 && tileTypes[row][col] != 24 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 44 && tileTypes[row][col] != 45 && tileTypes[row][col] != 48 && tileTypes[row][col] != 41) 
							&& (tileTypes[row][col] != 64 && tileTypes[row][col] != 65 && tileTypes[row][col] != 68 && tileTypes[row][col] != 61) 
							&& (tileTypes[row][col] < 31 || tileTypes[row][col] > 38)
							&& (tileTypes[row][col] < 51 || tileTypes[row][col] > 58) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row-1][col] == 4 || tileTypes[row-1][col] == 14 || tileTypes[row-1][col] == 18 || tileTypes[row-1][col] == 78
						 		|| tileTypes[row-1][col] == 32 || tileTypes[row-1][col] == 36 || tileTypes[row-1][col] == 46
						 		|| tileTypes[row-1][col] == 52 || tileTypes[row-1][col] == 56 || tileTypes[row-1][col] == 66) )
						   	&& ( tileIds [row-1][col] == pieceCount ) && (tileIds[row-1][col+1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;

					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}
				
				// Turn rule: neighbor at row-1, previous id at (row-1, col-1).
				if ( ( !isBlocked(row,col)  && ( pieceCount < 150 ) ) 
						&& ( row-1 >= 0 && col-1 >= 0 ) 
						&& !( (tileTypes[row][col] != 2 && tileTypes[row][col] != 3 && tileTypes[row][col] != 6) 
							&& (tileTypes[row][col] != 12 && tileTypes[row][col] != 13 && tileTypes[row][col] != 16) 
							&& (tileTypes[row][col] != 7  && tileTypes[row][col] != 17 && tileTypes[row][col] != 18) 
							&& (tileTypes[row][col] != 28 && tileTypes[row][col] != 24 && tileTypes[row][col] != 29)
							&& (tileTypes[row][col] != 44 && tileTypes[row][col] != 45 && tileTypes[row][col] != 48 && tileTypes[row][col] != 41) 
							&& (tileTypes[row][col] != 64 && tileTypes[row][col] != 65 && tileTypes[row][col] != 68 && tileTypes[row][col] != 61) 
							&& (tileTypes[row][col] < 31 || tileTypes[row][col] > 38)
							&& (tileTypes[row][col] < 51 || tileTypes[row][col] > 58) 
							&& (tileTypes[row][col] != 77 && tileTypes[row][col] != 78) )
						 && ( (tileTypes[row-1][col] == 5 || tileTypes[row-1][col] == 15 || tileTypes[row-1][col] == 17 || tileTypes[row-1][col] == 77 
								|| tileTypes[row-1][col] == 33 || tileTypes[row-1][col] == 37|| tileTypes[row-1][col] == 47
								|| tileTypes[row-1][col] == 53 || tileTypes[row-1][col] == 57 || tileTypes[row-1][col] == 67) )
						   	&& ( tileIds [row-1][col] == pieceCount ) && (tileIds[row-1][col-1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[row][col] = pieceCount;
					
					cells.add(new Bounds(row, col, tileTypes[row][col], pieceCount));
				}
				
			}
		}
		
	}

	/**
	 * Reports whether the entry recorded in cells for (row, col) stops a tile from being chained
	 * there. A position with no entry is never blocked.
	 */
	public boolean isBlocked(int row, int col) {

		// An empty cells list falls through to false.
		for (int i = 0; i < cells.size(); i++) {	
			
			// Null entries are skipped rather than ending the search.
			if (cells.get(i) != null) {
			
				// The first entry at (row, col) decides either way. Later entries at the same
				// position are never reached.
				if (cells.get(i).row == row && cells.get(i).col == col) {						
					
					// Blocked when its tile type is outside 1..78, or when its id is not below the
					// id of the last entry in cells. If that first match is itself the last entry,
					// it is compared with its own id.
					if ( (cells.get(i).type < 1 || cells.get(i).type > 78) 
							|| (cells.get(i).id >= cells.get(cells.size()-1).id) ) {
						
						return true;
					}
					else
					 	return false;
					
				} 
			}
		}

		return false;
	}
	
}
