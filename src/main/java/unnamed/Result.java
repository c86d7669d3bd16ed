/*
 * Pairs an int status code with a payload of any type. Fields are public and can also be reached
 * through timed getters and setters.
 */
package unnamed;

public class Result<T> {

    public int code;
    public T data;

    public int getCode() {
        long start = System.currentTimeMillis();

        int result = code;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171617371L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setCode(int code) {
        long start = System.currentTimeMillis();

        this.code = code;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171617371L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves code at 0 and data at null.
     */
    public Result() {
    }

    /**
     * Chains to the two-argument form with no payload.
     */
    public Result(int code) {
        this(code, null);
    }

    /**
     * Assigns the fields directly, so construction skips the setters' timing.
     */
    public Result(int code, T data) {
        this.code = code;

        this.data = data;
    }

    public void setData(T data) {
        long start = System.currentTimeMillis();

        this.data = data;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171617371L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getData() {
        long start = System.currentTimeMillis();

        T result = data;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171617371L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
