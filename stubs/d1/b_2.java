package d1;

/** Stand-in for Google Mobile Ads' ad listener (shortened name); e() is called once loaded. */
public abstract class b_2 {
    public void e() {
    }
}
