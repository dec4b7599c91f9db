/*
 * Wraps an HTML string and, when filled into a multipart, adds it as one UTF-8 body part with the
 * html subtype.
 */
package ln.mail;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

/**
 * An html mail message part
 */
public class HTMLMailPart implements MailPart {

	private String html;
	
	public HTMLMailPart(String html) {
		this.html = html;
	}
	
	public String getHTML() {
		return this.html;
	}
	
	@Override
	public void fill(MimeMultipart mimemultipart) throws MessagingException {
		MimeBodyPart body = new MimeBodyPart();
		// Subtype "html" gives the part a text/html content type with charset UTF-8.
		body.setText(this.html, "UTF-8", "html");
		mimemultipart.addBodyPart(body);
	}
	
}
