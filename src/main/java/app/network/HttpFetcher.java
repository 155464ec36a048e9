/*
 * Wraps an already opened HTTP connection. It turns a non-2xx response into a readable failure
 * message and disconnects the connection when closed. readErrorBody reads the status code first.
 * On failure it builds a message from the URL, the code and the error stream read line by line.
 * close releases the connection, so it belongs after any reading.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.AppLogger;

public final class HttpFetcher implements Closeable {

    public final HttpURLConnection connection;

    public HttpFetcher(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Returns null for a 2xx response, otherwise a description of the failure including the error body. */
    public final String readErrorBody() {
        boolean successful;
        try {
            // Integer division groups the status by its first digit: 204 / 100 is 2 and counts as
            // success, while 304 / 100 is 3 and does not.
            successful = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            // A status that cannot be read still counts as a failure, so a message is built rather
            // than null returned.
            successful = false;
        }
        if (!successful) try {
            StringBuilder error = new StringBuilder();
            error.append("Unable to fetch ").append(connection.getURL());
            error.append(". Failed with ").append(connection.getResponseCode()).append('\n');
            // A redirect, a not-modified answer or an error with no body has no error stream.
            if (connection.getErrorStream() == null) {
                return error.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            StringBuilder body = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so each line gets a '\n' back and the body
                    // keeps its line breaks.
                    body.append(line).append('\n');
                }
            } finally {
                try {
                    // A failure while closing is swallowed so it cannot replace a body that was
                    // already read.
                    reader.close();
                } catch (Exception ignored) {}
            }

            error.append(body.toString());
            return error.toString();
        } catch (IOException e) {
            // Any IOException raised while building the message, including a second failing
            // getResponseCode, yields the exception's own message.
            AppLogger.log("get error failed ", e);
            return e.getMessage();
        }
        return null;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
