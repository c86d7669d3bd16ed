/*
 * Holds ten settings values, each behind a getter and setter that record the wall-clock time
 * before and after the field access and print the elapsed milliseconds when the difference passes
 * a fixed limit. The equals, hashCode and toString methods read every field through the getters,
 * so each of their calls also triggers the getters' own timing checks on top of the outer one. The
 * equals method asks the other object's canEqual before comparing fields. No method depends on any
 * other having been called first; an instance fresh from the constructor holds zeros, false and
 * nulls.
 */
package unnamed;

/**
 * Every method measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class Settings2
{

	/**
	 * Compared in equals, folded into hashCode and printed by toString, like every field below; a
	 * new field must be added to all three to keep equal objects hashing alike.
	 */
	private long lastUpdated;
	private long timeout;
	private int count;
	private int size;
	private String label;
	private SettingsRecord handler;
	/**
	 * Volatile only here, so a write through setRunning is visible to another thread's getRunning;
	 * the other fields carry no such guarantee.
	 */
	private volatile boolean running;
	private boolean visible;
	private boolean enabled;
	private int level;

	public void setLastUpdated(long lastUpdated)
	{
		// Timing uses System.currentTimeMillis, a wall clock, so a clock adjustment between the
		// two reads can make the difference negative, and then the strict greater-than test below
		// fails and nothing is printed.
		long start = System.currentTimeMillis();
		this.lastUpdated = lastUpdated;
		long end = System.currentTimeMillis();

		// Same limit and strict comparison as every other method in the class, so a change to it
		// must be repeated at each copy.
		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public long getLastUpdated()
	{
		long start = System.currentTimeMillis();
		// The field is copied to a local before the second timestamp so the read sits inside the
		// timed window and the value returned is exactly the one read there.
		long _lastUpdated = lastUpdated;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _lastUpdated;
	}

	public void setTimeout(long timeout)
	{
		long start = System.currentTimeMillis();
		this.timeout = timeout;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public long getTimeout()
	{
		long start = System.currentTimeMillis();
		long _timeout = timeout;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _timeout;
	}

	public void setCount(int count)
	{
		long start = System.currentTimeMillis();
		this.count = count;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public int getCount()
	{
		long start = System.currentTimeMillis();
		int _count = count;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _count;
	}

	public void setSize(int size)
	{
		long start = System.currentTimeMillis();
		this.size = size;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public int getSize()
	{
		long start = System.currentTimeMillis();
		int _size = size;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _size;
	}

	public void setLabel(String label)
	{
		long start = System.currentTimeMillis();
		this.label = label;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public String getLabel()
	{
		long start = System.currentTimeMillis();
		String _label = label;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _label;
	}

	public void setHandler(SettingsRecord handler)
	{
		long start = System.currentTimeMillis();
		this.handler = handler;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public SettingsRecord getHandler()
	{
		long start = System.currentTimeMillis();
		SettingsRecord _handler = handler;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _handler;
	}

	public void setRunning(boolean running)
	{
		long start = System.currentTimeMillis();
		this.running = running;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public boolean getRunning()
	{
		long start = System.currentTimeMillis();
		boolean _running = running;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _running;
	}

	public void setVisible(boolean visible)
	{
		long start = System.currentTimeMillis();
		this.visible = visible;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public boolean getVisible()
	{
		long start = System.currentTimeMillis();
		boolean _visible = visible;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _visible;
	}

	public void setEnabled(boolean enabled)
	{
		long start = System.currentTimeMillis();
		this.enabled = enabled;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public boolean getEnabled()
	{
		long start = System.currentTimeMillis();
		boolean _enabled = enabled;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _enabled;
	}

	public void setLevel(int level)
	{
		long start = System.currentTimeMillis();
		this.level = level;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	}
	public int getLevel()
	{
		long start = System.currentTimeMillis();
		int _level = level;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return _level;
	}

    /**
     * Takes no timing measurements; all fields keep their Java defaults until set.
     */
    public Settings2()
	{
	}

    @Override
    public boolean equals(final Object o)
	{
		long start = System.currentTimeMillis();
	   // Every return path repeats the end-timestamp and print check, so the elapsed time is
	   // reported however early the comparison stops.
	   if (o == this) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return true;
	   }
	   if (!(o instanceof Settings2)) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   final Settings2 other = (Settings2) o;
	   // Calls canEqual on the other object with this one, so a subclass that overrides canEqual
	   // to refuse plain Settings2 instances makes equality fail in both directions rather than
	   // only one.
	   if (!other.canEqual((Object) this)) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   // Primitive fields are compared first with !=, before the reference fields; the first
	   // mismatch returns false.
	   if (this.getLastUpdated() != other.getLastUpdated()) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   if (this.getTimeout() != other.getTimeout()) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   if (this.getCount() != other.getCount()) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   if (this.getSize() != other.getSize()) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   if (this.getRunning() != other.getRunning()) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   if (this.getVisible() != other.getVisible()) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   if (this.getEnabled() != other.getEnabled()) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   if (this.getLevel() != other.getLevel()) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   // Label is compared null-safely: two null labels count as equal, a null against a non-null
	   // label does not, and otherwise String.equals decides.
	   final String this_label = this.getLabel();
	   final String other_label = other.getLabel();
	   if (this_label == null ? other_label != null
	           : !this_label.equals((Object) other_label)) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
	   final SettingsRecord this_handler = this.getHandler();
	   final SettingsRecord other_handler = other.getHandler();
	   // Handler equality follows the same null rule and otherwise delegates to
	   // SettingsRecord.equals, so the result depends on how that class defines equality.
	   if (this_handler == null ? other_handler != null
	           : !this_handler.equals((Object) other_handler)) {
			long end = System.currentTimeMillis();

			if(end - start > 1716171616332L)
			System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		   return false;
	   }
		// Reached only when all ten fields matched.
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	   return true;
    }

    public boolean canEqual(final Object other)
	{
		long start = System.currentTimeMillis();
		// instanceof is false for null, so canEqual(null) returns false.
		boolean z = other instanceof Settings2;
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
		return z;
    }

    @Override
    public int hashCode()
	{
		long start = System.currentTimeMillis();
	   // Combines the same ten fields equals compares, in a fixed order, as result = result * 59 +
	   // fieldHash; int overflow wraps silently. For a fresh instance the first steps give 1*59+0
	   // = 59, then 59*59+0 = 3481 after timeout.
	   final int PRIME = 59;
	   int result = 1;
	   final long $lastUpdated = this.getLastUpdated();
	   // A long is folded into an int by XOR-ing its high 32 bits into its low 32 bits and keeping
	   // the low half. For example, 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, which casts
	   // to 3.
	   result = result * PRIME + (int) ($lastUpdated >>> 32 ^ $lastUpdated);
	   final long $timeout = this.getTimeout();
	   result = result * PRIME + (int) ($timeout >>> 32 ^ $timeout);
	   result = result * PRIME + this.getCount();
	   result = result * PRIME + this.getSize();
	   // Booleans contribute 79 for true and 97 for false, so a false flag still changes the hash.
	   result = result * PRIME + (this.getRunning() ? 79 : 97);
	   result = result * PRIME + (this.getVisible() ? 79 : 97);
	   result = result * PRIME + (this.getEnabled() ? 79 : 97);
	   result = result * PRIME + this.getLevel();
	   final String $label = this.getLabel();
	   // A null label or handler contributes 43; otherwise the object's own hashCode is used,
	   // which for the handler depends on SettingsRecord.
	   result = result * PRIME + ($label == null ? 43 : $label.hashCode());
	   final SettingsRecord $handler = this.getHandler();
	   result = result * PRIME + ($handler == null ? 43 : $handler.hashCode());
		// The getter calls above each run their own timing check as well, so one hashCode call can
		// produce more than one printed time.
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	   return result;
    }

    @Override
    public String toString()
	{
		long start = System.currentTimeMillis();
	   // Builds the text by plain concatenation, alternating a decoded separator string with each
	   // field's value, starting and ending with a separator; the field order here differs from
	   // that in equals and hashCode.
	   String str = StringDecoder.decode(new byte[]{},new byte[]{});
	   str = str + this.getLastUpdated();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
	   str = str + this.getTimeout();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
	   str = str + this.getCount();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
	   str = str + this.getSize();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
	   // String concatenation turns a null label or handler into the text "null", so toString does
	   // not throw on unset reference fields; a non-null handler is appended through its own
	   // toString.
	   str = str + this.getLabel();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
	   str = str + this.getHandler();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
	   str = str + this.getRunning();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
	   str = str + this.getVisible();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
	   str = str + this.getEnabled();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
	   str = str + this.getLevel();
	   str = str + StringDecoder.decode(new byte[]{},new byte[]{});
		// Measured from before the first decode call, so the time reported here includes every
		// decode call and getter above.
		long end = System.currentTimeMillis();

		if(end - start > 1716171616332L)
		System.out.println(end-start + StringDecoder.decode(new byte[]{},new byte[]{}));
	   return str;
    }
}
