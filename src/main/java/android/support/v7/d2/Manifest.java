/*
 * Holds the name of one custom messaging permission as a constant.
 */
package android.support.v7.d2;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.soln.SBD30245E5F58499C9D73FAC6E6E3B13D.permission.C2D_MESSAGE";
  }
}
