/*
 * Holds a status code and a message, with getters, setters and a readable toString; each accessor
 * wraps its read or write in the same elapsed-time check, which never alters the value.
 */
package unnamed;

public class StatusInfo2 {

	// 状态码
	private int code;
	// 提示语
	private String message;

	/**
	 * 获取提示消息
	 *
	 * @return 提示消息字符串
	 */
	public String getMessage() {
		long startTime = System.currentTimeMillis();

		String result = message;

		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;

		if (elapsedTime > 1716171616424L) {

			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;

	}

	/**
	 * 设置提示消息
	 *
	 * @param message 要设置的提示消息字符串
	 */
	public void setMessage(String message) {
		long startTime = System.currentTimeMillis();

		// No validation: null or empty messages are stored as given.
		this.message = message;

		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;

		if (elapsedTime > 1716171616424L) {

			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}
	}

	/**
	 * 设置状态码
	 *
	 * @param code 状态码
	 */
	public void setCode(int code) {
		long startTime = System.currentTimeMillis();

		// Any int is accepted, including 0 and negative values.
		this.code = code;

		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;

		if (elapsedTime > 1716171616424L) {

			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}
	}

	/**
	 * 获取状态码
	 *
	 * @return 状态码
	 */
	public int getCode() {
		long startTime = System.currentTimeMillis();

		int result = code;

		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;

		if (elapsedTime > 1716171616424L) {

			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	@Override
	public String toString() {
		long startTime = System.currentTimeMillis();

		// String concatenation prints a null message as the text null, and the result always ends
		// with a quote followed by a brace.
		String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
				StringDecoder.decode(new byte[]{}, new byte[]{}) + message +
				'\'' + '}';


		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;

		if (elapsedTime > 1716171616424L) {

			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;

	}

	/**
	 * 构造函数
	 *
	 * @param code 状态码
	 * @param message 提示消息字符串
	 */
	public StatusInfo2(int code, String message) {
		// Sets both fields directly, bypassing the setters and their timing check.
		this.code = code;
		this.message = message;
	}

	/**
	 * Leaves code at 0 and message null until the setters are called.
	 */
	public StatusInfo2(){}

}
