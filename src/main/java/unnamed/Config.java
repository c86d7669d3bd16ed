/*
 * Groups defaults; DEFAULT_CODE is an integer parsed from a decoded string plus 100000.
 */
package unnamed;

public interface Config {

    interface Defaults {
        String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

        int DEFAULT_CODE = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{}))+100000;
    }
}
