/*
 * Tests the data side of ln.mail: splitting a recipient list, replacing recipients, checking
 * addresses, and the MIME output of the three part types written one after another into one
 * multipart.
 */
package ln.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MailMessageTest {

	@Test
	void recipientsAreSplitAndReplaced() {
		// The list is split at ';' and every recipient gets the type TO.
		List<DefaultMailRecipient> recipients = DefaultMailRecipient.createRecipientsLinkedList("a@x.de;b@y.de");
		assertEquals(2, recipients.size());
		assertEquals("a@x.de", recipients.get(0).getEmail());
		assertEquals("b@y.de", recipients.get(1).getEmail());
		assertEquals(MailRecipient.TO, recipients.get(0).getRecipientType());
		assertEquals(MailRecipient.TO, recipients.get(1).getRecipientType());
		
		MailMessage message = new MailMessage("Betreff");
		message.addRecipients(recipients);
		// setRecipients replaces the two recipients added before instead of adding to them, so one
		// is left.
		message.setRecipients(new DefaultMailRecipient("c@z.de", MailRecipient.BCC));
		assertEquals(1, message.getRecipients().size());
		assertEquals("c@z.de", message.getRecipients().get(0).getEmail());
	}

	@Test
	void mailAddressesAreChecked() {
		assertTrue(MailUtil.isValidMailAddress("a@x.de"));
		// An address with two '@' is rejected.
		assertFalse(MailUtil.isValidMailAddress("a@b@x.de"));
	}

	@Test
	void partsFillTheMultipartInOrder(@TempDir Path dir) throws Exception {
		Path file = Files.writeString(dir.resolve("anhang.txt"), "Inhalt der Datei");
		MimeMultipart multipart = new MimeMultipart();
		new TextMailPart("Grüße").fill(multipart);
		new HTMLMailPart("<p>Grüße</p>").fill(multipart);
		new FileMailPart(file.toFile(), "Übersicht.txt").fill(multipart);
		MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
		message.setContent(multipart);
		message.saveChanges();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		message.writeTo(out);
		// Non-ASCII header values are encoded, so ASCII decoding is enough to find the headers
		// searched for below.
		String written = out.toString(StandardCharsets.US_ASCII);
		
		int text = written.indexOf("Content-Type: text/plain; charset=UTF-8");
		int html = written.indexOf("Content-Type: text/html; charset=UTF-8");
		// The file name Übersicht.txt is sent RFC 2047 Q-encoded in UTF-8, where Ü becomes the
		// bytes =C3=9C.
		int attachment = written.indexOf("filename=\"=?UTF-8?Q?=C3=9Cbersicht.txt?=\"");
		// The headers appear in the order fill was called, so each fill appends its part after
		// those already in the multipart.
		assertTrue(text >= 0 && text < html && html < attachment, written);
		assertTrue(written.indexOf("Inhalt der Datei") > attachment, written);
	}

}
