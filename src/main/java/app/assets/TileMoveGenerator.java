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
		for (int x = 0; x < rowCount; x++) {
			
			for (int y = 0; y < colCount; y++) {
								
				// Rule for the neighbor at y+1, with the previous id beyond it at y+2. Every rule
				// has this shape: the cell is not blocked, the count is under the cap of 150, and
				// bounds are tested before any index so that && short-circuiting keeps every array
				// access in range. The cell's own type must be in an allowed set, the neighbor's
				// type in a set that depends on direction, and the ids must match. The !( t != a
				// && t != b ... ) form is a membership test. Type 3 makes the inner conjunction
				// false and passes; type 2 makes it true and is rejected.
				if ( ( !isBlocked(x,y) && ( pieceCount < 150 ) ) 
						&& ( y+1 < colCount && y+2 < colCount ) 
						&& !( (tileTypes[x][y] != 1 && tileTypes[x][y] != 3 && tileTypes[x][y] != 4) 
							&& (tileTypes[x][y] != 11 && tileTypes[x][y] != 13 && tileTypes[x][y] != 14) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 							
							&& (tileTypes[x][y] != 25 && tileTypes[x][y] != 21 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 31 && tileTypes[x][y] != 32 && tileTypes[x][y] != 35 && tileTypes[x][y] != 36) 
							&& (tileTypes[x][y] != 51 && tileTypes[x][y] != 52 && tileTypes[x][y] != 55 && tileTypes[x][y] != 56)  
							&& (tileTypes[x][y] < 41 || tileTypes[x][y] > 48)
							&& (tileTypes[x][y] < 61 || tileTypes[x][y] > 68) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x][y+1] == 1 || tileTypes[x][y+1] == 11 || tileTypes[x][y+1] == 7 
						 		|| (tileTypes[x][y+1] >= 41 && tileTypes[x][y+1] <= 44)
						 		|| (tileTypes[x][y+1] >= 61 && tileTypes[x][y+1] <= 64)
						 		|| (tileTypes[x][y+1] == 47 || tileTypes[x][y+1] == 48
						 		|| (tileTypes[x][y+1] == 67 || tileTypes[x][y+1] == 68) ) )
						   	&& ( ( tileIds[x][y+1] == pieceCount ) && ( tileIds[x][y+2] == pieceCount-1 ) ) ) ) {
					
					// The cap is checked before this increment, so the largest id ever handed out
					// is 150. Example: neighbor id 5 equals pieceCount 5 and the cell beyond holds
					// 4, so this cell gets id 6 and pieceCount becomes 6.
					pieceCount+=1;
					// Written before any later cell is tested, so a later cell whose neighbor is
					// this one finds this id equal to pieceCount.
					tileIds[x][y] = pieceCount;
					
					// The tile type goes into Bounds in the slot named width, and isBlocked tests
					// that slot against 1..78.
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;
					Bounds newPiece = new Bounds(x,y,newWidth,newId);
					
					// Appending makes this the last entry in cells, and isBlocked compares heights
					// against that last entry.
					cells.add(newPiece);
					
				}
				
				// Single-neighbor rule: neighbor types 23 and 73 at y+1 need only hold the current
				// id. No predecessor id is checked.
				if ( ( !isBlocked(x,y) && ( pieceCount < 150 ) ) && ( y+1 < colCount ) 
						&& !( (tileTypes[x][y] != 1 && tileTypes[x][y] != 3 && tileTypes[x][y] != 4) 
								&& (tileTypes[x][y] != 11 && tileTypes[x][y] != 13 && tileTypes[x][y] != 14) 
								&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
								&& (tileTypes[x][y] != 25 && tileTypes[x][y] != 21 && tileTypes[x][y] != 29)
								&& (tileTypes[x][y] != 31 && tileTypes[x][y] != 32 && tileTypes[x][y] != 35 && tileTypes[x][y] != 36) 
								&& (tileTypes[x][y] != 51 && tileTypes[x][y] != 52 && tileTypes[x][y] != 55 && tileTypes[x][y] != 56) 
								&& (tileTypes[x][y] < 41 || tileTypes[x][y] > 48)
								&& (tileTypes[x][y] < 61 || tileTypes[x][y] > 68) 
								&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
								
								 && ( (tileTypes[x][y+1] == 23) || (tileTypes[x][y+1] == 73) ) 
								 && ( ( tileIds[x][y+1] == pieceCount ) ) ) {
			
					// The Bounds is built before tileIds is written here, unlike the other rules.
					// Both use the same newId, so the order changes nothing.
					pieceCount+=1;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					tileIds[x][y] = newId;
					
					cells.add(newPiece);
					
				}

				// Turn rule: the neighbor at y+1 holds the current id, and the previous id sits at
				// (x+1, y+1), beside the neighbor rather than beyond it. Both x+1 and y+1 are
				// bounds-checked because both are indexed.
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x+1 < rowCount && y+1 < colCount ) 
						&& !( (tileTypes[x][y] != 1 && tileTypes[x][y] != 3 && tileTypes[x][y] != 4) 
							&& (tileTypes[x][y] != 11 && tileTypes[x][y] != 13 && tileTypes[x][y] != 14) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 25 && tileTypes[x][y] != 21 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 31 && tileTypes[x][y] != 32 && tileTypes[x][y] != 35 && tileTypes[x][y] != 36) 
							&& (tileTypes[x][y] != 51 && tileTypes[x][y] != 52 && tileTypes[x][y] != 55 && tileTypes[x][y] != 56) 
							&& (tileTypes[x][y] < 41 || tileTypes[x][y] > 48)
							&& (tileTypes[x][y] < 61 || tileTypes[x][y] > 68) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x][y+1] == 5 || tileTypes[x][y+1] == 15 || tileTypes[x][y+1] == 17 || tileTypes[x][y+1] == 77 
								|| tileTypes[x][y+1] == 37 || tileTypes[x][y+1] == 43 || tileTypes[x][y+1] == 47
								|| tileTypes[x][y+1] == 57 || tileTypes[x][y+1] == 63 || tileTypes[x][y+1] == 67) )
						   	&& ( tileIds [x][y+1] == pieceCount ) && (tileIds[x+1][y+1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
					
				}

				// Turn rule with the previous id at (x-1, y+1). Here x-1 >= 0 guards the row index
				// instead of x+1.
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x-1 >= 0 && y+1 < colCount ) 
						&& !( (tileTypes[x][y] != 1 && tileTypes[x][y] != 3 && tileTypes[x][y] != 4) 
							&& (tileTypes[x][y] != 11 && tileTypes[x][y] != 13 && tileTypes[x][y] != 14) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 25 && tileTypes[x][y] != 21 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 31 && tileTypes[x][y] != 32 && tileTypes[x][y] != 35 && tileTypes[x][y] != 36) 
							&& (tileTypes[x][y] != 51 && tileTypes[x][y] != 52 && tileTypes[x][y] != 55 && tileTypes[x][y] != 56) 
							&& (tileTypes[x][y] < 41 || tileTypes[x][y] > 48)
							&& (tileTypes[x][y] < 61 || tileTypes[x][y] > 68) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x][y+1] == 6 || tileTypes[x][y+1] == 16 || tileTypes[x][y+1] == 18 ||  tileTypes[x][y+1] == 78 
						 		|| tileTypes[x][y+1] == 38 || tileTypes[x][y+1] == 44 || tileTypes[x][y+1] == 48
						 		|| tileTypes[x][y+1] == 58 || tileTypes[x][y+1] == 64 || tileTypes[x][y+1] == 68) )
						   	&& ( tileIds [x][y+1] == pieceCount ) && (tileIds[x-1][y+1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;	
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}
			
				// Mirror of the y+1 rules toward y-1. The own-type set swaps 3, 4, 13, 14, 21, 25,
				// 31, 32, 35, 36, 51, 52, 55, 56 for 5, 6, 15, 16, 23, 27, 33, 34, 37, 38, 53, 54,
				// 57, 58. The neighbor set accepts 45, 46, 65, 66 where the y+1 rule accepts 47,
				// 48, 67, 68.
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( y-2 >= 0 && y-1 >= 0 ) 
						&& !( (tileTypes[x][y] != 1 && tileTypes[x][y] != 5 && tileTypes[x][y] != 6) 
							&& (tileTypes[x][y] != 11 && tileTypes[x][y] != 15 && tileTypes[x][y] != 16) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 27 && tileTypes[x][y] != 23 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 33 && tileTypes[x][y] != 34 && tileTypes[x][y] != 37 && tileTypes[x][y] != 38) 
							&& (tileTypes[x][y] != 53 && tileTypes[x][y] != 54 && tileTypes[x][y] != 57 && tileTypes[x][y] != 58) 
							&& (tileTypes[x][y] < 41 || tileTypes[x][y] > 48)
							&& (tileTypes[x][y] < 61 || tileTypes[x][y] > 68) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x][y-1] == 1 || tileTypes[x][y-1] == 11 || tileTypes[x][y-1] == 7 
						 		|| (tileTypes[x][y-1] >= 41 && tileTypes[x][y-1] <= 44) 
						 		|| (tileTypes[x][y-1] >= 61 && tileTypes[x][y-1] <= 64) 
								|| (tileTypes[x][y-1] == 45 || tileTypes[x][y-1] == 46
								|| (tileTypes[x][y-1] == 65 || tileTypes[x][y-1] == 66) ) )
						   	&& ( tileIds [x][y-1] == pieceCount ) && ( tileIds [x][y-2] == pieceCount-1 ) ) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;

					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
				
					cells.add(newPiece);				
			    }

				// Single-neighbor rule toward y-1 for types 21 and 71. Only the neighbor's id is
				// checked.
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( y-1 >= 0 ) 
						&& !( (tileTypes[x][y] != 1 && tileTypes[x][y] != 5 && tileTypes[x][y] != 6) 
							&& (tileTypes[x][y] != 11 && tileTypes[x][y] != 15 && tileTypes[x][y] != 16) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 27 && tileTypes[x][y] != 23 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 33 && tileTypes[x][y] != 34 && tileTypes[x][y] != 37 && tileTypes[x][y] != 38) 
							&& (tileTypes[x][y] != 53 && tileTypes[x][y] != 54 && tileTypes[x][y] != 57 && tileTypes[x][y] != 58) 
							&& (tileTypes[x][y] < 41 || tileTypes[x][y] > 48)
							&& (tileTypes[x][y] < 61 || tileTypes[x][y] > 68) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x][y-1] == 21 || tileTypes[x][y-1] == 71) )
						   	&& ( tileIds [x][y-1] == pieceCount ) ) {

					pieceCount+=1;
					tileIds[x][y] = pieceCount;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	

					cells.add(newPiece);					
			    }
				
				// Turn rule: neighbor at y-1, previous id at (x-1, y-1).
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x-1 >= 0 && y-1 >= 0 ) 
						&& !( (tileTypes[x][y] != 1 && tileTypes[x][y] != 5 && tileTypes[x][y] != 6) 
							&& (tileTypes[x][y] != 11 && tileTypes[x][y] != 15 && tileTypes[x][y] != 16) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 27 && tileTypes[x][y] != 23 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 33 && tileTypes[x][y] != 34 && tileTypes[x][y] != 37 && tileTypes[x][y] != 38) 
							&& (tileTypes[x][y] != 53 && tileTypes[x][y] != 54 && tileTypes[x][y] != 57 && tileTypes[x][y] != 58) 
							&& (tileTypes[x][y] < 41 || tileTypes[x][y] > 48)
							&& (tileTypes[x][y] < 61 || tileTypes[x][y] > 68) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						&& ( (tileTypes[x][y-1] == 3 || tileTypes[x][y-1] == 13 || tileTypes[x][y-1] == 17 || tileTypes[x][y-1] == 77 
								|| tileTypes[x][y-1] == 35 || tileTypes[x][y-1] == 41 || tileTypes[x][y-1] == 45
								|| tileTypes[x][y-1] == 55 || tileTypes[x][y-1] == 61 || tileTypes[x][y-1] == 65) )
						   	&& ( tileIds [x][y-1] == pieceCount ) && ( tileIds[x-1][y-1] == pieceCount-1 ) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}

				// Turn rule: neighbor at y-1, previous id at (x+1, y-1).
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x+1 < rowCount && y-1 >= 0 ) 
						&& !( (tileTypes[x][y] != 1 && tileTypes[x][y] != 5 && tileTypes[x][y] != 6) 
							&& (tileTypes[x][y] != 11 && tileTypes[x][y] != 15 && tileTypes[x][y] != 16) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 27 && tileTypes[x][y] != 23 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 33 && tileTypes[x][y] != 34 && tileTypes[x][y] != 37 && tileTypes[x][y] != 38) 
							&& (tileTypes[x][y] != 53 && tileTypes[x][y] != 54 && tileTypes[x][y] != 57 && tileTypes[x][y] != 58) 
							&& (tileTypes[x][y] < 41 || tileTypes[x][y] > 48)
							&& (tileTypes[x][y] < 61 || tileTypes[x][y] > 68) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x][y-1] == 4 || tileTypes[x][y-1] == 14 || tileTypes[x][y-1] == 18 || tileTypes[x][y-1] == 78 
						 		|| tileTypes[x][y-1] == 36 || tileTypes[x][y-1] == 42 || tileTypes[x][y-1] == 46
						 		|| tileTypes[x][y-1] == 56 || tileTypes[x][y-1] == 62 || tileTypes[x][y-1] == 66) )
						   	&& ( tileIds [x][y-1] == pieceCount ) && (tileIds[x+1][y-1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}				
			
				// Rules along x start here. The own-type set excludes the ranges 31..38 and 51..58
				// where the y rules excluded 41..48 and 61..68. Neighbor at x+1, previous id at
				// x+2.
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x+1 < rowCount && x+2 < rowCount ) 
						&& !( (tileTypes[x][y] != 2 && tileTypes[x][y] != 4 && tileTypes[x][y] != 5) 
							&& (tileTypes[x][y] != 12 && tileTypes[x][y] != 14 && tileTypes[x][y] != 15) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 26 && tileTypes[x][y] != 22 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 42 && tileTypes[x][y] != 43 && tileTypes[x][y] != 46 && tileTypes[x][y] != 47) 
							&& (tileTypes[x][y] != 62 && tileTypes[x][y] != 63 && tileTypes[x][y] != 66 && tileTypes[x][y] != 67) 
							&& (tileTypes[x][y] < 31 || tileTypes[x][y] > 38)
							&& (tileTypes[x][y] < 51 || tileTypes[x][y] > 58) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x+1][y] == 2 || tileTypes[x+1][y] == 12 || tileTypes[x+1][y] == 7  
						 		|| (tileTypes[x+1][y] >= 31 && tileTypes[x+1][y] <= 35)
						 		|| (tileTypes[x+1][y] >= 51 && tileTypes[x+1][y] <= 55) 
								|| (tileTypes[x+1][y] == 38 || tileTypes[x+1][y] == 58) ) )
						   	&& ( tileIds [x+1][y] == pieceCount ) && (tileIds[x+2][y] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;

					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);					
				}		
					
				// Single-neighbor rule toward x+1 for types 24 and 74, with no predecessor check.
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x+1 < rowCount ) 
						&& !( (tileTypes[x][y] != 2 && tileTypes[x][y] != 4 && tileTypes[x][y] != 5) 
								&& (tileTypes[x][y] != 12 && tileTypes[x][y] != 14 && tileTypes[x][y] != 15) 
								&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
								&& (tileTypes[x][y] != 26 && tileTypes[x][y] != 22 && tileTypes[x][y] != 29)
								&& (tileTypes[x][y] != 42 && tileTypes[x][y] != 43 && tileTypes[x][y] != 46 && tileTypes[x][y] != 47) 
								&& (tileTypes[x][y] != 62 && tileTypes[x][y] != 63 && tileTypes[x][y] != 66 && tileTypes[x][y] != 67) 
								&& (tileTypes[x][y] < 31 || tileTypes[x][y] > 38)
								&& (tileTypes[x][y] < 51 || tileTypes[x][y] > 58) 
								&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x+1][y] == 24 || tileTypes[x+1][y] == 74) )
						   	&& ( tileIds [x+1][y] == pieceCount ) ) {

					pieceCount+=1;
					tileIds [x][y] = pieceCount;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}
				
				// Turn rule: neighbor at x+1, previous id at (x+1, y+1), the same cell the y+1
				// turn rule uses, reached from the other neighbor.
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x+1 < rowCount && y+1 < colCount ) 
						&& !( (tileTypes[x][y] != 2 && tileTypes[x][y] != 4 && tileTypes[x][y] != 5) 
							&& (tileTypes[x][y] != 12 && tileTypes[x][y] != 14 && tileTypes[x][y] != 15) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 26 && tileTypes[x][y] != 22 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 42 && tileTypes[x][y] != 43 && tileTypes[x][y] != 46 && tileTypes[x][y] != 47) 
							&& (tileTypes[x][y] != 62 && tileTypes[x][y] != 63 && tileTypes[x][y] != 66 && tileTypes[x][y] != 67) 
							&& (tileTypes[x][y] < 31 || tileTypes[x][y] > 38)
							&& (tileTypes[x][y] < 51 || tileTypes[x][y] > 58) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x+1][y] == 3 || tileTypes[x+1][y] == 13 || tileTypes[x+1][y] == 17 || tileTypes[x+1][y] == 77 
						 		|| tileTypes[x+1][y] == 31 || tileTypes[x+1][y] == 35 || tileTypes[x+1][y] == 45
						 		|| tileTypes[x+1][y] == 51 || tileTypes[x+1][y] == 55 || tileTypes[x+1][y] == 65) )
						   	&& ( tileIds [x+1][y] == pieceCount ) && (tileIds[x+1][y+1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;

					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}		
				
				// Turn rule: neighbor at x+1, previous id at (x+1, y-1).
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x+1 < rowCount && y-1 >= 0 ) 
						&& !( (tileTypes[x][y] != 2 && tileTypes[x][y] != 4 && tileTypes[x][y] != 5) 
							&& (tileTypes[x][y] != 12 && tileTypes[x][y] != 14 && tileTypes[x][y] != 15) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 26 && tileTypes[x][y] != 22 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 42 && tileTypes[x][y] != 43 && tileTypes[x][y] != 46 && tileTypes[x][y] != 47) 
							&& (tileTypes[x][y] != 62 && tileTypes[x][y] != 63 && tileTypes[x][y] != 66 && tileTypes[x][y] != 67) 
							&& (tileTypes[x][y] < 31 || tileTypes[x][y] > 38)
							&& (tileTypes[x][y] < 51 || tileTypes[x][y] > 58) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						&& ( (tileTypes[x+1][y] == 6 || tileTypes[x+1][y] == 16 || tileTypes[x+1][y] == 18 || tileTypes[x+1][y] == 78 
								|| tileTypes[x+1][y] == 34 || tileTypes[x+1][y] == 38 || tileTypes[x+1][y] == 48
								|| tileTypes[x+1][y] == 54 || tileTypes[x+1][y] == 58 || tileTypes[x+1][y] == 68) )
						   	&& ( tileIds [x+1][y] == pieceCount ) && (tileIds[x+1][y-1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}		
				
				// Neighbor at x-1, previous id at x-2. The x-2 >= 0 test also covers the x-1
				// index.
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x-2 >= 0 && x-2 >= 0 ) 
						&& !( (tileTypes[x][y] != 2 && tileTypes[x][y] != 3 && tileTypes[x][y] != 6) 
							&& (tileTypes[x][y] != 12 && tileTypes[x][y] != 13 && tileTypes[x][y] != 16) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 28 && tileTypes[x][y] != 24 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 44 && tileTypes[x][y] != 45 && tileTypes[x][y] != 48 && tileTypes[x][y] != 41) 
							&& (tileTypes[x][y] != 64 && tileTypes[x][y] != 65 && tileTypes[x][y] != 68 && tileTypes[x][y] != 61) 
							&& (tileTypes[x][y] < 31 || tileTypes[x][y] > 38)
							&& (tileTypes[x][y] < 51 || tileTypes[x][y] > 58) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x-1][y] == 2 || tileTypes[x-1][y] == 12 || tileTypes[x-1][y] == 7  
								|| (tileTypes[x-1][y] >= 31 && tileTypes[x-1][y] <= 34)
								|| (tileTypes[x-1][y] >= 51 && tileTypes[x-1][y] <= 54) 
								|| (tileTypes[x-1][y] == 36 || tileTypes[x-1][y] == 37)
								|| (tileTypes[x-1][y] == 56 || tileTypes[x-1][y] == 57) ) )
						   	&& ( tileIds [x-1][y] == pieceCount ) && (tileIds[x-2][y] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}
				
				// Single-neighbor rule toward x-1 for types 22 and 72, with no predecessor check.
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x-1 >= 0 ) 
						&& !( (tileTypes[x][y] != 2 && tileTypes[x][y] != 3 && tileTypes[x][y] != 6) 
							&& (tileTypes[x][y] != 12 && tileTypes[x][y] != 13 && tileTypes[x][y] != 16) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 28 && tileTypes[x][y] != 24 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 44 && tileTypes[x][y] != 45 && tileTypes[x][y] != 48 && tileTypes[x][y] != 41) 
							&& (tileTypes[x][y] != 64 && tileTypes[x][y] != 65 && tileTypes[x][y] != 68 && tileTypes[x][y] != 61) 
							&& (tileTypes[x][y] < 31 || tileTypes[x][y] > 38)
							&& (tileTypes[x][y] < 51 || tileTypes[x][y] > 58) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x-1][y] == 22 || tileTypes[x-1][y] == 72) )
						   	&& ( tileIds [x-1][y] == pieceCount ) ) {

					pieceCount+=1;
					tileIds [x][y] = pieceCount;	

					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}
				
				// Turn rule: neighbor at x-1, previous id at (x-1, y+1).
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x-1 >= 0 && y+1 < colCount ) 
						&& !( (tileTypes[x][y] != 2 && tileTypes[x][y] != 3 && tileTypes[x][y] != 6) 
							&& (tileTypes[x][y] != 12 && tileTypes[x][y] != 13 && tileTypes[x][y] != 16) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 28 && tileTypes[x][y] != 24 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 44 && tileTypes[x][y] != 45 && tileTypes[x][y] != 48 && tileTypes[x][y] != 41) 
							&& (tileTypes[x][y] != 64 && tileTypes[x][y] != 65 && tileTypes[x][y] != 68 && tileTypes[x][y] != 61) 
							&& (tileTypes[x][y] < 31 || tileTypes[x][y] > 38)
							&& (tileTypes[x][y] < 51 || tileTypes[x][y] > 58) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x-1][y] == 4 || tileTypes[x-1][y] == 14 || tileTypes[x-1][y] == 18 || tileTypes[x-1][y] == 78
						 		|| tileTypes[x-1][y] == 32 || tileTypes[x-1][y] == 36 || tileTypes[x-1][y] == 46
						 		|| tileTypes[x-1][y] == 52 || tileTypes[x-1][y] == 56 || tileTypes[x-1][y] == 66) )
						   	&& ( tileIds [x-1][y] == pieceCount ) && (tileIds[x-1][y+1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;

					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}
				
				// Turn rule: neighbor at x-1, previous id at (x-1, y-1).
				if ( ( !isBlocked(x,y)  && ( pieceCount < 150 ) ) 
						&& ( x-1 >= 0 && y-1 >= 0 ) 
						&& !( (tileTypes[x][y] != 2 && tileTypes[x][y] != 3 && tileTypes[x][y] != 6) 
							&& (tileTypes[x][y] != 12 && tileTypes[x][y] != 13 && tileTypes[x][y] != 16) 
							&& (tileTypes[x][y] != 7  && tileTypes[x][y] != 17 && tileTypes[x][y] != 18) 
							&& (tileTypes[x][y] != 28 && tileTypes[x][y] != 24 && tileTypes[x][y] != 29)
							&& (tileTypes[x][y] != 44 && tileTypes[x][y] != 45 && tileTypes[x][y] != 48 && tileTypes[x][y] != 41) 
							&& (tileTypes[x][y] != 64 && tileTypes[x][y] != 65 && tileTypes[x][y] != 68 && tileTypes[x][y] != 61) 
							&& (tileTypes[x][y] < 31 || tileTypes[x][y] > 38)
							&& (tileTypes[x][y] < 51 || tileTypes[x][y] > 58) 
							&& (tileTypes[x][y] != 77 && tileTypes[x][y] != 78) )
						 && ( (tileTypes[x-1][y] == 5 || tileTypes[x-1][y] == 15 || tileTypes[x-1][y] == 17 || tileTypes[x-1][y] == 77 
								|| tileTypes[x-1][y] == 33 || tileTypes[x-1][y] == 37|| tileTypes[x-1][y] == 47
								|| tileTypes[x-1][y] == 53 || tileTypes[x-1][y] == 57 || tileTypes[x-1][y] == 67) )
						   	&& ( tileIds [x-1][y] == pieceCount ) && (tileIds[x-1][y-1] == pieceCount-1) ) {
					
					pieceCount+=1;
					tileIds[x][y] = pieceCount;
					
					int newWidth = tileTypes[x][y];
					int newId = pieceCount;						
					Bounds newPiece = new Bounds(x,y,newWidth,newId);	
					
					cells.add(newPiece);
				}
				
			}
		}
		
	}

	/**
	 * Reports whether the entry recorded in cells for (x, y) stops a tile from being chained
	 * there. A position with no entry is never blocked.
	 */
	public boolean isBlocked(int x, int y) {

		boolean found = false;

		// An empty cells list falls through to false.
		for (int i = 0; i < cells.size(); i++) {	
			
			// Null entries are skipped rather than ending the search.
			if (cells.get(i) != null) {
			
				// The first entry at (x, y) decides either way. Later entries at the same position
				// are never reached.
				if (cells.get(i).posX == x && cells.get(i).posY == y) {						
					
					// Blocked when the width slot, which holds the tile type, is outside 1..78, or
					// when its height is not below the height of the last entry in cells. If that
					// first match is itself the last entry, it is compared with its own height.
					if ( (cells.get(i).width < 1 || cells.get(i).width > 78) 
							|| (cells.get(i).height >= cells.get(cells.size()-1).height) ) {
						
						found = true;
						return found;
					}
					else
					 	return false;
					
				} 
			}
		}

		return found;
	}
	
}
