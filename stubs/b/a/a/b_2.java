// Stand-in for the dialog library's buttons.
package b.a.a;

public enum b_2 {
    POSITIVE
}
