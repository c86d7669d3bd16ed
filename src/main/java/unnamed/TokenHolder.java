/*
 * Lombok-generated accessors around one token string, which toString prints between two decoded
 * strings.
 */
package unnamed;

import lombok.Data;

@Data
public class TokenHolder {
   private String token;

   @Override
   public String toString() {
      return StringDecoder.decode(new byte[0], new byte[0]) + this.getToken() + StringDecoder.decode(new byte[0], new byte[0]);
   }
}
