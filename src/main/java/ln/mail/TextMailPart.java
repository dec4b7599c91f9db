/*
 * Wraps plain text and adds it to a multipart as one body part.
 */
package ln.mail;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

/**
 * A text mail message part
 */
public class TextMailPart implements MailPart {

	private String text;
	
	public TextMailPart(String text) {
		this.text = text;
	}
	
	@Override
	public void fill(MimeMultipart mimemultipart) throws MessagingException {
		MimeBodyPart body = new MimeBodyPart();
		// The text goes out as text/plain with charset UTF-8.
		body.setText(this.text, "UTF-8", "plain");
		mimemultipart.addBodyPart(body);
	}
	
}
