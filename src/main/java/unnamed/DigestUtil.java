/*
 * Computes message digests of files and strings and returns them as hex text. fileDigest hashes a
 * read-only memory mapping of the file and formats the result through BigInteger. stringDigest
 * hashes the string's bytes and formats them with bytesToHex, which calls byteToHex once per byte
 * to look up digits in HEX_DIGITS. Both methods print and swallow exceptions instead of throwing
 * them.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtil {

  private static final String[] HEX_DIGITS = {};

  /**
   * 将字节数组转换为十六进制的表示形式。
   */
  public static String bytesToHex(byte[] bytes) {
    long startTime = System.currentTimeMillis();
    // 创建一个StringBuffer对象，用于存储生成的十六进制结果。
    StringBuffer resultSb = new StringBuffer();
    // Appends two characters per byte in array order, so an empty array yields an empty string.
    for (int i = 0; i < bytes.length; i++) {
      resultSb.append(byteToHex(bytes[i]));
    }
    String result = resultSb.toString();
    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1716171617436L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * 获取文件的摘要值
   *
   * @param file 需要计算摘要值的文件
   * @return 文件的摘要值
   */
  public static String fileDigest(File file) {
    long startTime = System.currentTimeMillis();
    FileInputStream in = null;
    String digestValue = null;
    try {
      // 创建一个FileInputStream对象，用于读取文件内容。
      in = new FileInputStream(file);
      // 使用FileChannel对象将文件映射为内存映像的形式。
      MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
      // 创建一个MessageDigest对象，用于计算摘要值。
      MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
      digest.update(byteBuffer);
      // Signum 1 keeps the value positive. toString(16) drops leading zero digits, so the loop
      // pads with '0' until there are two hex digits per digest byte; for example, a digest
      // starting with byte 0x0A loses one digit and gets one '0' back.
      BigInteger bi = new BigInteger(1, digest.digest());
      digestValue = bi.toString(16);
      while (digestValue.length() < digest.getDigestLength() * 2) {
        digestValue = '0' + digestValue;
      }
    } catch (Exception e) {
      // Any failure leaves digestValue null, and the finally block still closes the stream.
      e.printStackTrace();
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1716171617436L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return digestValue;
  }

  /**
   * 将单个字节转换为两位十六进制的表示形式。
   */
  private static String byteToHex(byte b) {
    int n = b;
    long startTime = System.currentTimeMillis();
    // Turns the signed byte into 0..255 before splitting it into high and low digits. For example,
    // -1 becomes 255, which gives indexes 15 and 15 into HEX_DIGITS.
    if (n < 0) {
      n = 256 + n;
    }
    int d1 = n / 16;
    int d2 = n % 16;
    String ret = HEX_DIGITS[d1] + HEX_DIGITS[d2];
    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1716171617436L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  /**
   * 将输入的字符串转换为摘要值并返回其十六进制的表示形式。
   */
  public static String stringDigest(String origin) {
    long startTime = System.currentTimeMillis();
    String resultString = null;
    try {
      // A null origin throws here, is caught, and the method returns null. If the digest lookup or
      // hashing fails after this line, the unhashed copy of origin is returned instead. getBytes
      // encodes with the platform default charset.
      resultString = new String(origin);
      // 创建一个MessageDigest对象，用于计算摘要值。
      MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
      resultString = bytesToHex(digest.digest(resultString.getBytes()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1716171617436L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return resultString;
  }
}
