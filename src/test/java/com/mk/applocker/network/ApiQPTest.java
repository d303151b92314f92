/*
 * Runs the Retrofit client built by ApiQP against a JDK HttpServer on a free local port, with
 * Constants.url pointed at it for each test. The server records each request to /test as method,
 * path and body, and answers with an empty JSON object. This lets the test check both what the
 * client sent and that it parsed the reply.
 */
package com.mk.applocker.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mk.applocker.models.TestModel;
import com.mk.applocker.utils.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import retrofit2.Response;

/** The client's GET and POST /test against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ApiQPTest {
    /**
     * Keeps the configured base URL so tearDown can restore it; Constants.url is static, so a
     * changed value would carry into later tests.
     */
    private final String url = Constants.url;
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back after the server starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/test", exchange -> {
            // The \A delimiter makes next() return the whole body as one token; an empty body has
            // no token, so a GET is recorded without a body part.
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                    + (body.hasNext() ? " " + body.next() : ""));
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The reply length goes out as the Content-Length; closing the stream after the write
            // ends the exchange.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // A Retrofit base URL must end in a slash.
        Constants.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
        Constants.url = url;
    }

    @Test
    public void getAndPostTestReachTheServer() throws Exception {
        ApiQPInterface api = new ApiQP().getInstance().create(ApiQPInterface.class);
        Response<TestModel> got = api.getTest().execute();
        // An empty TestModel is posted; the server records its JSON as {}.
        Response<TestModel> posted = api.postTest(new TestModel()).execute();
        assertEquals(200, got.code());
        assertNotNull(got.body());
        assertEquals(200, posted.code());
        // execute() runs each call synchronously, so the GET is recorded before the POST.
        assertEquals("GET /test", requests.get(0));
        assertEquals("POST /test {}", requests.get(1));
    }
}
