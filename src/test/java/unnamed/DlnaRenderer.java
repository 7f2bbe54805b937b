package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jupnp.model.Constants;

/**
 * A small DLNA renderer on the loopback interface for tests: it answers SSDP searches, serves its
 * descriptions over HTTP and runs AVTransport and RenderingControl SOAP actions on its own state.
 */
final class DlnaRenderer implements AutoCloseable {
    // One of its own a run: another test run on the machine answers the same multicast searches.
    static final String UDN = "uuid:" + java.util.UUID.randomUUID();
    static final String TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    // The device it answers as: UDN and TYPE, or another such as a MediaServer, with the same services.
    final String udn;
    final String type;

    // Each action: its name and in arguments, then after "|" its out arguments. An argument's state
    // variable is A_ARG_TYPE_ and its name.
    private static final Map<String, String[]> SERVICES = Map.of(
            "AVTransport", new String[]{"SetAVTransportURI InstanceID CurrentURI CurrentURIMetaData", "Play InstanceID Speed", "Pause InstanceID",
                    "Stop InstanceID", "Seek InstanceID Unit Target", "GetTransportInfo InstanceID | CurrentTransportState CurrentTransportStatus CurrentSpeed",
                    "GetPositionInfo InstanceID | Track TrackDuration TrackMetaData TrackURI RelTime AbsTime RelCount AbsCount"},
            "RenderingControl", new String[]{"SetVolume InstanceID Channel DesiredVolume", "GetVolume InstanceID Channel | CurrentVolume",
                    "SetMute InstanceID Channel DesiredMute", "GetMute InstanceID Channel | CurrentMute"});
    /**
     * Matches only leaf elements whose closing tag repeats the opening name through the
     * back-reference, so <InstanceID>0</InstanceID> yields ("InstanceID", "0"). Wrapper tags with
     * a prefix or attributes, such as the s:Envelope and u: action elements, are not captured.
     */
    private static final Pattern ARGUMENT = Pattern.compile("<(\\w+)>([^<]*)</\\1>");

    /**
     * Keys are the out argument names that serve reads back, and an out argument with no key, such
     * as Track or RelCount, is answered with "0". The map is copied into a LinkedHashMap because
     * Map.of is immutable and run writes to it.
     */
    final Map<String, String> state = new LinkedHashMap<>(Map.of("CurrentTransportState", "NO_MEDIA_PRESENT", "RelTime", "0:00:00",
            "TrackURI", "", "TrackMetaData", "", "TrackDuration", "0:00:00",
            "CurrentTransportStatus", "OK", "CurrentSpeed", "1", "CurrentVolume", "20", "CurrentMute", "0"));
    private final HttpServer http;
    private final MulticastSocket ssdp;
    // Once it has left, it answers no search and serves nothing, so nothing finds it again.
    private volatile boolean left;
    /**
     * The SSDP multicast group and port: byebye notices are sent here, and the socket joins it to
     * hear M-SEARCH requests.
     */
    private final InetSocketAddress group = new InetSocketAddress(Constants.IPV4_UPNP_MULTICAST_GROUP, Constants.UPNP_MULTICAST_PORT);

    DlnaRenderer(String udn, String type) throws IOException {
        this.udn = udn;
        this.type = type;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 lets the system pick a free port, and the LOCATION header later reads the real
        // one back from http.getAddress().
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.start();
        // Binding the well-known UPnP port is what lets searches sent to the group arrive on this
        // socket.
        ssdp = new MulticastSocket(Constants.UPNP_MULTICAST_PORT);
        // Outgoing multicast, such as the byebye notice, leaves on the loopback interface rather
        // than on the default one.
        ssdp.setNetworkInterface(NetworkInterface.getByInetAddress(loopback));
        ssdp.joinGroup(group, NetworkInterface.getByInetAddress(loopback));
        Thread searches = new Thread(this::answerSearches, "ssdp");
        // A daemon thread does not keep the JVM alive if a renderer is never closed.
        searches.setDaemon(true);
        searches.start();
    }

    /** Says ssdp:byebye, as a renderer that leaves the network does. */
    void leave() throws IOException {
        // The flag is set before the notice goes out, so a search that arrives after the byebye
        // gets no answer.
        left = true;
        send("NOTIFY * HTTP/1.1\r\nHOST: " + group.getHostString() + ":" + group.getPort() + "\r\nNT: upnp:rootdevice\r\nNTS: ssdp:byebye\r\nUSN: " + udn + "::upnp:rootdevice\r\n\r\n", group);
    }

    @Override
    public void close() {
        // Closing the socket makes the blocked receive throw, and the search thread then ends in
        // its catch.
        ssdp.close();
        http.stop(0);
    }

    private void answerSearches() {
        // One buffer is reused for every datagram, and a longer message is cut to 2048 bytes. A
        // new DatagramPacket is made for each receive, so getLength reflects the current message.
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                // Finds the ST header at the start of any line, ignoring case.
                Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(message);
                // Drops the message if the renderer has left, if it is not an M-SEARCH, if it has
                // no ST header, or if the ST is not ssdp:all, upnp:rootdevice, its own UDN or its
                // own type. For example, a search for a MediaServer type goes unanswered by a
                // renderer.
                if (left || !message.startsWith("M-SEARCH") || !st.find() || !(st.group(1).matches("ssdp:all|upnp:rootdevice") || st.group(1).equals(udn) || st.group(1).equals(type))) {
                    continue;
                }
                // ssdp:all is answered with a single upnp:rootdevice response, not one response
                // for each device and service type.
                String target = st.group(1).equals("ssdp:all") ? "upnp:rootdevice" : st.group(1);
                // Replies by unicast to the sender's address. The USN is the bare UDN when the
                // search named the UDN, and otherwise UDN::target, for example
                // uuid:…::urn:schemas-upnp-org:device:MediaRenderer:1.
                send("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: http://" + http.getAddress().getAddress().getHostAddress() + ":"
                        + http.getAddress().getPort() + "/device.xml\r\nSERVER: Linux/6 UPnP/1.0 TestRenderer/1.0\r\nST: " + target + "\r\nUSN: "
                        + (target.equals(udn) ? udn : udn + "::" + target) + "\r\n\r\n", packet.getSocketAddress());
            } catch (IOException closed) {
                // Receiving on a closed socket throws, and that is how the loop ends.
                return;
            }
        }
    }

    private void send(String message, java.net.SocketAddress to) throws IOException {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        ssdp.send(new DatagramPacket(bytes, bytes.length, to));
    }

    private void serve(HttpExchange exchange) throws IOException {
        // A length of -1 sends a 404 with no body.
        if (left) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String body;
        int status = 200;
        // The device description lists each SERVICES key with its SCPD at /Name.xml, its control
        // URL at /Name/control and its event URL at /Name/event.
        if (path.equals("/device.xml")) {
            StringBuilder services = new StringBuilder();
            for (String service : SERVICES.keySet()) {
                services.append("<service><serviceType>urn:schemas-upnp-org:service:").append(service).append(":1</serviceType><serviceId>urn:upnp-org:serviceId:")
                        .append(service).append("</serviceId><SCPDURL>/").append(service).append(".xml</SCPDURL><controlURL>/").append(service)
                        .append("/control</controlURL><eventSubURL>/").append(service).append("/event</eventSubURL></service>");
            }
            body = "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion><device><deviceType>" + type
                    + "</deviceType><friendlyName>Test Renderer</friendlyName><manufacturer>Tests</manufacturer><modelName>Renderer</modelName><UDN>" + udn
                    + "</UDN><iconList><icon><mimetype>image/png</mimetype><width>48</width><height>48</height><depth>24</depth><url>icons/tv.png</url></icon></iconList><serviceList>" + services + "</serviceList></device></root>";
        } else if (path.endsWith(".xml")) {
            // Strips the leading slash and the .xml suffix to get the service name, so
            // /AVTransport.xml becomes AVTransport.
            body = description(SERVICES.get(path.substring(1, path.length() - 4)));
        } else {
            // Every path that is neither the device description nor a .xml file is handled as a
            // SOAP control request.
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A header such as "urn:schemas-upnp-org:service:AVTransport:1#Play" loses its quotes
            // and is split at # into the service type and the action name.
            String[] soapAction = exchange.getRequestHeaders().getFirst("SOAPACTION").replace("\"", "").split("#");
            Map<String, String> in = new LinkedHashMap<>();
            for (Matcher m = ARGUMENT.matcher(request); m.find(); ) {
                // Undoes the four entities, with &amp; replaced last, so a text of &amp;lt; comes
                // out as &lt; and not as <.
                in.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&"));
            }
            // run returns null on success or an error fragment, and that result decides between a
            // normal response and a fault.
            String error = run(soapAction[1], in);
            StringBuilder out = new StringBuilder();
            // Index 3 of the service type split on colons is the service name, for example
            // AVTransport. Only the action whose specification starts with the action name
            // followed by a space, and which has a "|" part, contributes out arguments; each one
            // is read from state and escaped.
            for (String action : SERVICES.get(soapAction[0].split(":")[3])) {
                String[] parts = action.split(" \\| ");
                if (error == null && parts.length > 1 && parts[0].startsWith(soapAction[1] + " ")) {
                    for (String name : parts[1].split(" ")) {
                        out.append('<').append(name).append('>').append(escape(state.getOrDefault(name, "0"))).append("</").append(name).append('>');
                    }
                }
            }
            // A failed action is answered with HTTP 500 and a SOAP Fault whose UPnPError detail
            // carries run's code and description.
            status = error == null ? 200 : 500;
            body = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                    + (error == null ? "<u:" + soapAction[1] + "Response xmlns:u=\"" + soapAction[0] + "\">" + out + "</u:" + soapAction[1] + "Response>"
                    : "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\">"
                    + error + "</UPnPError></detail></s:Fault>") + "</s:Body></s:Envelope>";
        }
        // The XML declaration is prepended to every body, the fault included.
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        // The length is the number of UTF-8 bytes, not of characters, so that non-ASCII text is
        // counted correctly.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(bytes);
        }
    }

    // Changes the state as a renderer does; an error is the UPnP error code and description.
    private synchronized String run(String action, Map<String, String> in) {
        switch (action) {
            case "SetAVTransportURI":
                // Loading a URI replaces the track and its metadata and puts the transport in
                // STOPPED at 0:00:00.
                state.putAll(Map.of("TrackURI", in.get("CurrentURI"), "TrackMetaData", in.get("CurrentURIMetaData"), "CurrentTransportState", "STOPPED", "RelTime", "0:00:00"));
                break;
            case "Play":
            case "Pause":
                // With no TrackURI loaded, Play and Pause fail with error 701 and leave the state
                // unchanged.
                if (state.get("TrackURI").isEmpty()) {
                    return "<errorCode>701</errorCode><errorDescription>Transition not available</errorDescription>";
                }
                state.put("CurrentTransportState", action.equals("Play") ? "PLAYING" : "PAUSED_PLAYBACK");
                break;
            case "Stop":
                state.putAll(Map.of("CurrentTransportState", "STOPPED", "RelTime", "0:00:00"));
                break;
            case "Seek":
                // Seek stores Target as given, whatever its Unit.
                state.put("RelTime", in.get("Target"));
                break;
            case "SetVolume":
                // A DesiredVolume above 100 fails with error 601, matching the 0–100 range the
                // service description declares for ui2 variables.
                if (Integer.parseInt(in.get("DesiredVolume")) > 100) {
                    return "<errorCode>601</errorCode><errorDescription>Argument Value Out of Range</errorDescription>";
                }
                state.put("CurrentVolume", in.get("DesiredVolume"));
                break;
            case "SetMute":
                state.put("CurrentMute", in.get("DesiredMute"));
                break;
            // Get actions and unknown actions change nothing and still succeed.
            default:
        }
        // After every successful action, AbsTime is copied from RelTime, so the two always read
        // the same.
        state.put("AbsTime", state.get("RelTime"));
        return null;
    }

    /**
     * Builds the service description from one SERVICES entry. Each action's in arguments follow
     * its name, its out arguments follow "|", and every argument refers to A_ARG_TYPE_ plus its
     * name. For example, "GetVolume InstanceID Channel | CurrentVolume" gives two in arguments and
     * one out argument, CurrentVolume, typed ui2.
     */
    private static String description(String[] actions) {
        StringBuilder xml = new StringBuilder("<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion><actionList>");
        Map<String, String> variables = new LinkedHashMap<>();
        for (String action : actions) {
            String[] parts = action.split(" \\| ");
            String[] in = parts[0].split(" ");
            xml.append("<action><name>").append(in[0]).append("</name><argumentList>");
            for (int i = 0; i < parts.length; i++) {
                // Pass 0 takes the names after the action name, and pass 1 takes the out names.
                for (String name : (i == 0 ? parts[0].substring(in[0].length()) : parts[1]).trim().split(" ")) {
                    xml.append("<argument><name>").append(name).append("</name><direction>").append(i == 0 ? "in" : "out")
                            .append("</direction><relatedStateVariable>A_ARG_TYPE_").append(name).append("</relatedStateVariable></argument>");
                    // The type comes from the name: InstanceID and Track are ui4, RelCount and
                    // AbsCount are i4, names ending in Volume are ui2, names ending in Mute are
                    // boolean, and everything else is string. The LinkedHashMap keeps each
                    // variable once, in the order it was first seen.
                    variables.put(name, name.matches("InstanceID|Track") ? "ui4" : name.matches("RelCount|AbsCount") ? "i4"
                            : name.endsWith("Volume") ? "ui2" : name.endsWith("Mute") ? "boolean" : "string");
                }
            }
            xml.append("</argumentList></action>");
        }
        xml.append("</actionList><serviceStateTable>");
        // Only ui2 variables get an allowed range, 0 to 100.
        variables.forEach((name, type) -> xml.append("<stateVariable sendEvents=\"no\"><name>A_ARG_TYPE_").append(name).append("</name><dataType>").append(type)
                .append("</dataType>").append(type.equals("ui2") ? "<allowedValueRange><minimum>0</minimum><maximum>100</maximum></allowedValueRange>" : "")
                .append("</stateVariable>"));
        return xml.append("</serviceStateTable></scpd>").toString();
    }

    /**
     * & is replaced first, so the & inside &lt; and the other new entities is not escaped a second
     * time.
     */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
