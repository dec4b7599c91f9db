/*
 * Attaches a file to a multipart message as one body part whose content is read through a
 * FileDataSource. The name shown to the reader is set separately from the file on disk.
 */
package ln.mail;

import java.io.File;
import java.io.UnsupportedEncodingException;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * A file mail attachment
 */
public class FileMailPart implements MailPart {

	private final File file;
	private final String fileName;
	
	public FileMailPart(File file, String decodedFileName) {
		this.file = file;
		this.fileName = decodedFileName;
	}	

	@Override
	public void fill(MimeMultipart mp) throws MessagingException {
		MimeBodyPart body = new MimeBodyPart();
      	FileDataSource fds = new FileDataSource(this.file);
       	body.setDataHandler(new DataHandler(fds));
       	try {
       		// The name is encoded as UTF-8 with MimeUtility so non-ASCII names survive in the
       		// header; if that encoding is unsupported, the raw name is set instead.
       		body.setFileName(MimeUtility.encodeText(this.fileName, "UTF-8", null));
       	} catch (UnsupportedEncodingException e) {
       		body.setFileName(this.fileName);
       	}
       	mp.addBodyPart(body);
	}
}
