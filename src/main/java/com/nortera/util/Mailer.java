package com.nortera.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Wrapper oko utiliy metode za slanje posta.
 * <p>Postavi se na zadati port servera poruka koja ukazuje da se sadrzaj prenosi u formatu
 * specificiranog moda. Parametri su sledeci:<br>
 * <code>body, from, to, fromName, toName, subject, Content-Type, Content-Transfer-Encoding</code>.
 */
public class Mailer {
     
    /** Napunjena poruka uspesno poslata */
    public static final int OK = 1;
    /** Server nije dostupan */
    public static final int SERVER_NOT_FOUND = 2;
    /** Problem u komunikaciji sa serverom */ 
    public static final int COMM_ERROR = 3;

    /**
     * Runs one SMTP exchange with a single recipient and returns OK, SERVER_NOT_FOUND or
     * COMM_ERROR. It never throws.
     */
    public static int sendMail(String serverAddress, int serverPort, String body,
                                String from, String to, String fromName, String toName,
                                String subject, String contentType, String contentTransferEncoding)
    {
        int retValue = OK;
        Socket s = null;
        
        try {
            String localHostName = 
                  InetAddress.getAllByName(InetAddress.getLocalHost()
                                           .getHostAddress())[0].getHostName();

            s = new Socket(serverAddress, serverPort);
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream()));
            PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(
                                                                 s.getOutputStream())), true) {
                // SMTP lines end with CRLF, whatever the platform's line separator is.
                public void println() { print("\r\n"); flush(); }
            };
            out.println("HELO " + localHostName);
            String str = reader.readLine();
            // A reply is accepted only if it starts with '2' after trimming, e.g. "250 OK". A null
            // reply from a closed connection throws and is counted as COMM_ERROR.
            if (str.trim().indexOf("2") != 0)
                throw new Exception();

            out.println("MAIL FROM:<" + from + ">");
            str = reader.readLine();
            if (str.trim().indexOf("2") != 0)
                throw new Exception();

            out.println("RCPT TO:<" + to + ">");
            str = reader.readLine();
            if (str.trim().indexOf("2") != 0)
                throw new Exception();

            out.println("DATA");
            str = reader.readLine();
            // Odgovor na DATA moze doci tek u sledecem redu
            str = str.trim();
            // The server must answer DATA with a 3xx reply such as 354. One extra line is read in
            // case another reply comes first.
            if (str.indexOf("3") != 0) {
                str = reader.readLine();
                str = str.trim();
            }
            if (str.indexOf("3") != 0)
                throw new Exception();

            // Headers go first and end at the blank line. The body follows, and a line holding
            // only "." ends the message, so a body line that starts with "." gets one more.
            out.println("From: " + fromName + " <" + from + ">");
            out.println("To: " + toName + " <" + to + ">");
            out.println("Subject: " + subject);
            out.println("Content-Type: " + contentType);
            out.println("Content-Transfer-Encoding: " + contentTransferEncoding);
            out.println("");
            out.println(body.replaceAll("(?md)^\\.", ".."));
            out.println(".");
            str = reader.readLine();
            if (str.trim().indexOf("2") != 0)
                throw new Exception();

            out.close();
            reader.close();
            s.close();
        }
        catch (UnknownHostException uhe) {
          // UnknownHostException is caught before IOException, so an unknown host is reported as
          // SERVER_NOT_FOUND and not as COMM_ERROR.
          retValue = SERVER_NOT_FOUND;
        }
        catch (IOException ioe) {
          if (retValue != SERVER_NOT_FOUND) {
             retValue = COMM_ERROR;
          }
        }
        catch (Exception e) {
          retValue = COMM_ERROR;
        }
        finally {
          try { if (s != null) s.close(); } catch (IOException e) { }
        }

        return retValue;
    }
}
