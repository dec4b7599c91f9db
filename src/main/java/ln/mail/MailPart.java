package ln.mail;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMultipart;

/**
 * An abstract mail message part
 */
public interface MailPart {
	
	/**
	 * Appends this part as one body part; call order sets the part order.
	 */
	public void fill(MimeMultipart mimemultipart) throws MessagingException;

}
