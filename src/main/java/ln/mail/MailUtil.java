/*
 * Checks whether a string parses as a mail address under the strict rules of InternetAddress.
 */
package ln.mail;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * Util for mail handling
 */
public class MailUtil {

	public static boolean isValidMailAddress(String adr) {
		try {
			// The true flag turns on strict syntax checking; any AddressException makes the result
			// false.
			new InternetAddress(adr, true);
			return true;
		} catch (AddressException e) {
			
		}
		return false;
	}
	
}
