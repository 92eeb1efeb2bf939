package b.a.a;

/** Stand-in for libGDX's Screen. */
public interface o {
    /** pause */
    void a();

    /** render */
    void a(float delta);

    /** resize */
    void a(int width, int height);

    /** resume */
    void b();

    /** show */
    void l();

    /** hide */
    void m();
}
