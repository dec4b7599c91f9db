package ln.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

class MessageSendTestTest {

	/**
	 * MessageSendTest runs in a JVM of its own, as the README starts it: its default session with an
	 * authenticator would deny GreenMail the default session in this JVM.
	 */
	@Test
	void sendsTheMessageToTheLocalServer() throws Exception {
		GreenMail greenMail = new GreenMail(new ServerSetup(3026, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.setUser("sender@mail.example", "sender@mail.example", "<password>");
		greenMail.start();
		try {
			// The child reuses this JVM's java binary and module path and gets the server host
			// through mail.smtp.host. Its stderr is merged into stdout, so one string holds all
			// its output for the failure messages.
			Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
					"-Dmail.smtp.host=127.0.0.1", "-p", System.getProperty("jdk.module.path"),
					"-m", "ln.mail/ln.mail.MessageSendTest").redirectErrorStream(true).start();
			// All output is read before waitFor, so a full pipe cannot block the child.
			String output = new String(process.getInputStream().readAllBytes());
			assertEquals(0, process.waitFor(), output);
			MimeMessage[] received = greenMail.getReceivedMessages();
			assertEquals(1, received.length, output);
			assertEquals("recipient@mail.example", received[0].getAllRecipients()[0].toString());
			assertEquals("Dies ist der Betreff...", received[0].getSubject());
			assertEquals("Dies ist der Inhalt\r\nUnd noch eine Zeile", received[0].getContent());
		} finally {
			// The server is stopped in finally, so its port is released even when an assertion
			// fails.
			greenMail.stop();
		}
	}

}
