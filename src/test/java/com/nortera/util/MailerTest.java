/*
 * Sends one message through Mailer.sendMail to an in-process Wiser SMTP server on a free loopback
 * port. It then checks what arrived: envelope sender and receiver, From and To headers built from
 * name and address, subject, content type, transfer encoding and body. A second test checks the
 * status codes returned for a host name that cannot resolve and for a port with nothing listening.
 */
package com.nortera.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.subethamail.smtp.server.SMTPServer;
import org.subethamail.wiser.Wiser;
import org.subethamail.wiser.WiserMessage;

class MailerTest {
    /**
     * Binding port 0 lets the system pick a free port, and the socket is closed before the number
     * is returned.
     */
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private static int send(String host, int port) {
        return Mailer.sendMail(host, port, "Zdravo,\r\n.\r\n.poruka.", "ana@example.org", "bob@example.org",
                               "Ana", "Bob", "Pozdrav", "text/plain; charset=us-ascii", "7bit");
    }

    @Test
    void sendsOneMessage() throws Exception {
        int port = freePort();
        Wiser wiser = Wiser.create(SMTPServer.port(port).bindAddress(InetAddress.getLoopbackAddress()));
        wiser.start();
        try {
            assertEquals(Mailer.OK, send("127.0.0.1", port));
            List<WiserMessage> messages = wiser.getMessages();
            assertEquals(1, messages.size());
            WiserMessage m = messages.get(0);
            assertEquals("ana@example.org", m.getEnvelopeSender());
            assertEquals("bob@example.org", m.getEnvelopeReceiver());
            MimeMessage mime = m.getMimeMessage();
            assertEquals("Ana <ana@example.org>", mime.getHeader("From", null));
            assertEquals("Bob <bob@example.org>", mime.getHeader("To", null));
            assertEquals("Pozdrav", mime.getSubject());
            assertEquals("text/plain; charset=us-ascii", mime.getContentType());
            assertEquals("7bit", mime.getEncoding());
            assertTrue(((String) mime.getContent()).startsWith("Zdravo,\r\n.\r\n.poruka."));
        } finally {
            wiser.stop();
        }
    }

    @Test
    void reportsAnUnknownHostAndAClosedPort() throws Exception {
        // The .invalid top-level domain is reserved and never resolves.
        assertEquals(Mailer.SERVER_NOT_FOUND, send("no.such.host.invalid", 25));
        // freePort has already closed its socket, so the connection is refused.
        assertEquals(Mailer.COMM_ERROR, send("127.0.0.1", freePort()));
    }
}
