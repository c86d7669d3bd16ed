/*
 * Holds the package's shared constants: five negative int error codes and many String values. Each
 * String is produced at class initialization by passing a pair of byte arrays to
 * StringDecoder.decode. Most nested interfaces share one shape, a NAME string plus a Keys
 * sub-interface listing that group's key strings, while EighthGroup holds three strings directly.
 * Every field is implicitly public static final. Each nested interface is a separate class that
 * initializes, and so runs its own decode calls, only when one of its own non-constant fields is
 * first read.
 */
package unnamed;

public interface Constants {

    /**
     * MessageText holds a single decoded string; reading TEXT initializes only this nested
     * interface, not Constants or the other groups.
     */
    interface MessageText {

        String TEXT = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * These ints are compile-time constants, so callers get the values inlined; after changing
     * one, every class that reads it must be recompiled or it keeps the old number.
     */
    interface ErrorCodes {

        /**
         * Codes follow ERROR_CODE_n = -11110000 - n, so ERROR_CODE_1 is -11110001 and ERROR_CODE_5
         * is -11110005; the five values are distinct, so a caller can tell them apart by equality
         * alone.
         */
        int ERROR_CODE_1 = -11110001;
        int ERROR_CODE_2 = -11110002;
        int ERROR_CODE_3 = -11110003;
        int ERROR_CODE_4 = -11110004;
        int ERROR_CODE_5 = -11110005;
    }

    /**
     * Because decode is a method call, DEFAULT_TEXT, FIRST, SECOND and THIRD are not compile-time
     * constants; they are computed once, when Constants itself is initialized, and read from the
     * field at each use.
     */
    String DEFAULT_TEXT = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
    );

	/**
	 * Inside any nested interface that declares its own FIRST, the simple name FIRST means that
	 * inner field, so Constants.FIRST must be written there to reach this one.
	 */
	String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

	String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});

	String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});

	
	/**
	 * A key is read by its full path, such as Constants.FirstGroup.Keys.FIRST, which initializes
	 * only Keys and leaves NAME undecoded until FirstGroup itself is read.
	 */
	interface FirstGroup
	{
		interface Keys
		{
			String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		
		String NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	
	interface SecondGroup
	{
		interface Keys
		{
			String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		
		String NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	
	interface ThirdGroup
	{
		interface Keys
		{
			String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		
		String NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	
	interface FourthGroup
	{
		interface Keys
		{
			String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FIFTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SIXTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String EIGHTH = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		
		String NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	
	/**
	 * Despite its name, StatisticsManager is a constants group like the others: one NAME and a
	 * Keys interface with a single entry.
	 */
	interface StatisticsManager
	{
		String NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
		
		interface Keys
		{
			String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
	}

	
	/**
	 * SixthGroup's Keys lists 54 strings, FIRST through FIFTY_FOURTH, and all 54 decode calls run
	 * together the first time any one of them is read.
	 */
	interface SixthGroup
	{
		String NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
		
		interface Keys
		{
			String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FIFTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SIXTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String EIGHTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String NINTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String ELEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWELFTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FOURTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FIFTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SIXTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SEVENTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String EIGHTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String NINETEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTIETH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTY_FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTY_SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTY_THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTY_FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTY_FIFTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTY_SIXTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTY_SEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTY_EIGHTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String TWENTY_NINTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTIETH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTY_FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTY_SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTY_THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTY_FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTY_FIFTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTY_SIXTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTY_SEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTY_EIGHTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRTY_NINTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTIETH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTY_FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTY_SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTY_THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTY_FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTY_FIFTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTY_SIXTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTY_SEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTY_EIGHTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FORTY_NINTH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FIFTIETH = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FIFTY_FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FIFTY_SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FIFTY_THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FIFTY_FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
	}

	
	interface SeventhGroup
	{
		interface Keys
		{
			String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
			String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
			String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
			String FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		
		String NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	
	/**
	 * Unlike the other groups, EighthGroup has no Keys or NAME; its three strings sit directly on
	 * the interface and hide the top-level FIRST, SECOND and THIRD inside it.
	 */
	interface EighthGroup
	{
		String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
		String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
		String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
	}
}
