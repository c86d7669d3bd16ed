/*
 * Holds a fixed request code, a debug flag and three label strings; the labels are computed once,
 * when the class is initialized.
 */
package unnamed;

public final class Constants7 {

    public static final int REQUEST_CODE = 30042;
    public static final boolean DEBUG_ENABLED = false;
    public static final String LABEL_FIRST = CString.decrypt(new byte[]{}, new byte[]{});
    public static final String LABEL_SECOND = CString.decrypt(new byte[]{}, new byte[]{});
    public static final String LABEL_THIRD = CString.decrypt(new byte[]{}, new byte[]{});

}
