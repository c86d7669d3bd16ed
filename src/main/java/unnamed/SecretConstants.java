/*
 * Holds build-time values: a version code, a debug switch and ten strings produced by
 * StringDecoder.decode when the class is initialised.
 */
package unnamed;

/**
 * Build-time constants; the string values are decoded when the class loads.
 */
public final class SecretConstants {

    /**
     * As a compile-time constant this value is inlined into callers, unlike the strings below,
     * which are read when the class loads.
     */
    public static final int versionCode = 5020105;

    public static final boolean debugEnabled = false;
    
    /**
     * Each string is decoded once during class initialisation, so the first access to any member
     * runs all ten decodings.
     */
    public static final String textConstant01 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
    public static final String textConstant02 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
    public static final String textConstant03 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
    public static final String textConstant04 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
    public static final String textConstant05 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
    public static final String textConstant06 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
    public static final String textConstant07 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
    public static final String textConstant08 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
    public static final String textConstant09 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
    public static final String textConstant10 = StringDecoder.decode(
        new byte[] {  },
        new byte[] {  }
    );
    
}
