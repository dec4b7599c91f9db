/*
 * Sends one mail from the command line: args[0] is read into a MailAccountConfig and validated,
 * args[1] gives the recipients and an optional args[2] names a file to attach. Recipients, parts
 * and subject are first collected in a MailMessage. They are then copied onto a JavaMail
 * MimeMessage whose session is built from the config's host, port, authentication and STARTTLS
 * settings. wasSent is called only after Transport.send returns, so a failed send, which throws
 * out of main, never reaches it.
 */
import java.io.File;
import java.io.IOException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import ln.mail.DefaultMailRecipient;
import ln.mail.FileMailPart;
import ln.mail.HTMLMailPart;
import ln.mail.MailAccountConfig;
import ln.mail.MailAuthenticator;
import ln.mail.MailMessage;
import ln.mail.MailPart;
import ln.mail.MailRecipient;
import ln.mail.TextMailPart;

/**
 * Sends one message as the callers of ln.mail do.
 * Arguments: the account config text, the recipients separated by ';' and, optionally, a file to attach.
 */
public class SendMail {

	public static void main(String[] args) throws Exception {
		// args[0] and args[1] must both be present; if one is missing, main ends with
		// ArrayIndexOutOfBoundsException rather than with a message.
		MailAccountConfig config = new MailAccountConfig(args[0]);
		try {
			config.validate();
		} catch (IOException e) {
			// A failed validation prints only its message and returns, so nothing is built or
			// sent.
			System.out.println(e.getMessage());
			return;
		}
		
		// Text and HTML are alternatives of one content unless a file goes with them.
		MailMessage mailMessage = new MailMessage("Grüße aus ln.mail", args.length < 3);
		mailMessage.addRecipients(DefaultMailRecipient.createRecipientsLinkedList(args[1]));
		mailMessage.addMailPart(new TextMailPart("Grüße aus ln.mail"));
		mailMessage.addMailPart(new HTMLMailPart("<p><b>Grüße</b> aus ln.mail</p>"));
		if (args.length >= 3) {
			File file = new File(args[2]);
			mailMessage.addMailPart(new FileMailPart(file, file.getName()));
		}
		mailMessage.setMailMessageCallback(sent -> System.out.println("Sent '" + sent.getSubject() + "' to " + sent.getRecipients().size() + " recipients"));
		
		Properties props = new Properties();
		props.put("mail.smtp.host", config.getHost());
		props.put("mail.smtp.port", "" + config.getPort());
		props.put("mail.smtp.auth", Boolean.toString(config.isNeedsAuthentication()));
		props.put("mail.smtp.starttls.enable", Boolean.toString(config.isUseStartTLS()));
		Session session = Session.getInstance(props, new MailAuthenticator(config.getAuthenticationUserName(), config.getAuthenticationPassword()));
		
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(config.getFrom()));
		for (MailRecipient recipient : mailMessage.getRecipients()) {
			// CC and BCC keep their type; any other recipient type becomes TO.
			Message.RecipientType type = recipient.getRecipientType() == MailRecipient.CC ? Message.RecipientType.CC
					: recipient.getRecipientType() == MailRecipient.BCC ? Message.RecipientType.BCC : Message.RecipientType.TO;
			// The personal name is encoded as UTF-8, so a name with umlauts stays readable in the
			// header.
			message.addRecipient(type, new InternetAddress(recipient.getEmail(), recipient.getPersonalName(), "UTF-8"));
		}
		// With "alternative" a mail reader shows one of the parts, normally the last one it can
		// render, so the HTML added after the text is preferred; "mixed" shows every part, as
		// needed once a file is attached.
		MimeMultipart multipart = new MimeMultipart(mailMessage.isAlternative() ? "alternative" : "mixed");
		for (MailPart part : mailMessage.getMailParts())
			part.fill(multipart);
		message.setContent(multipart);
		// The subject holds an umlaut, so it is encoded as UTF-8 in the header.
		message.setSubject(mailMessage.getSubject(), "UTF-8");
		
		Transport.send(message);
		mailMessage.wasSent();
	}
	
}
