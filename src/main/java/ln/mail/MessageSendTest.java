/*
 * Sends one plain-text message through a fixed SMTP host and port with login, as a standalone
 * manual check of the mail setup. It builds a JavaMail session from properties and a
 * MailAuthenticator, creates the message, connects the transport and sends. On failure it prints
 * the stack trace and walks the chain of nested MessagingExceptions, listing invalid, valid-unsent
 * and valid-sent addresses for each SendFailedException.
 */
package ln.mail;

import java.util.Date;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import ln.base_data.text.Password;

public class MessageSendTest {

	/**
	 * The host can be overridden with the system property mail.smtp.host; port and credentials are
	 * fixed.
	 */
	private static String smtpHost  = System.getProperty("mail.smtp.host", "192.168.2.1");
	private static int smtpPort     = 3026;
	private static boolean smtpAuth = true;
	private static String 	authUsername = "sender@mail.example";
	private static Password authPassword = Password.valueOf("<password>");
	
	private static String fromAddress = "sender@mail.example";    
	private static String toAddress   = "recipient@mail.example";
	private static Date sentDate = new Date();
	private static String subject = "Dies ist der Betreff...";
	private static String text = "Dies ist der Inhalt\nUnd noch eine Zeile";
	
	private static boolean debug = true;
	
		
	public static void main(String[] args) {
		
		// create java mail session
		Properties props = new Properties();
		props.put("mail.smtp.host", smtpHost);
		props.put("mail.smtp.port", ""+smtpPort);
		props.put("mail.smtp.auth", Boolean.toString(smtpAuth));
		props.put("mail.debug", Boolean.toString(debug));
		
		// getDefaultInstance returns a JVM-wide shared session, so a later call in the same JVM
		// gets that session and its first properties.
		Session session = Session.getDefaultInstance(props, new MailAuthenticator(authUsername, authPassword));
		
		// Try-with-resources closes the transport after sending or after an exception.
		try (Transport t = session.getTransport("smtp")) {
			// create the message
			Message msg = new MimeMessage(session);
			msg.setFrom(new InternetAddress(fromAddress));
			msg.setRecipients(Message.RecipientType.TO, new InternetAddress[]{new InternetAddress(toAddress)});
			msg.setSubject(subject);
			msg.setSentDate(sentDate);
			msg.setText(text); 
			
			// send now!
			System.out.println("------> pre Connect");
            // Connecting without arguments takes host, port and the authenticator from the
            // session.
            t.connect();
			System.out.println("------> pre Send");
            // The addresses passed here, not the ones set on the message, are those the transport
            // delivers to.
            t.sendMessage(msg, new InternetAddress[]{new InternetAddress(toAddress)});
		} 
		catch (MessagingException mex) {
		  System.out.println("\n--Exception handling in msgsendsample.java");
	
		  mex.printStackTrace();
		  System.out.println();
		  Exception ex = mex;
		  // Follows getNextException until it returns null, so every chained failure is reported,
		  // not only the first.
		  do {
		    if (ex instanceof SendFailedException) {
			SendFailedException sfex = (SendFailedException)ex;
			Address[] invalid = sfex.getInvalidAddresses();
			if (invalid != null) {
			    System.out.println("    ** Invalid Addresses");
				for (int i = 0; i < invalid.length; i++) 
				    System.out.println("         " + invalid[i]);
			}
			Address[] validUnsent = sfex.getValidUnsentAddresses();
			if (validUnsent != null) {
			    System.out.println("    ** ValidUnsent Addresses");
				for (int i = 0; i < validUnsent.length; i++) 
				    System.out.println("         "+validUnsent[i]);
			}
			Address[] validSent = sfex.getValidSentAddresses();
			if (validSent != null) {
			    System.out.println("    ** ValidSent Addresses");
				for (int i = 0; i < validSent.length; i++) 
				    System.out.println("         "+validSent[i]);
			}
		    }
		    System.out.println();
		    // An exception that is not a MessagingException ends the loop, since it has no next
		    // exception to follow.
		    if (ex instanceof MessagingException)
			ex = ((MessagingException)ex).getNextException();
		    else
			ex = null;
		  } while (ex != null);
		}

	}

}
