// Stand-in for the crash-reporting library's kit: the reporting service is not rebuilt here.
package d.a.a.a;

public abstract class i<Result> {
    /** The kit's identifier. */
    public abstract String r();

    /** The kit's version. */
    public abstract String t();

    /** The kit's start-up work. */
    protected abstract Result e();
}
