// Stands in for the backend's IM side: hands out each user's XMPP account, creates it on the XMPP
// server (prosody from stubs/xmpp, by in-band registration) and pushes every message the gateway
// stores to its recipients over XMPP, from a gateway account, as the JSON MyChatManagerListener reads.
package backend;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static backend.State.str;

final class Xmpp {
    static final String HOST = "127.0.0.1";
    static final int PORT = 5222;
    private static final Set<String> registered = new HashSet<>();
    private static XMPPConnection gateway;

    private Xmpp() {
    }

    /**
     * The user's XMPP name, its account created on the XMPP server once. The name carries the
     * password's random part, so accounts left by earlier runs never clash with it.
     */
    static String imUsername(Map<String, Object> user) {
        String name = (str(user.get("userId")) + "-" + str(user.get("imPassword"))).toLowerCase();
        register(name, str(user.get("imPassword")));
        return name;
    }

    /** Sends one stored history row to its owner's account; an unreachable server only loses the push. */
    static void deliver(State st, Map<String, Object> history) {
        Map<String, Object> user = st.one("users", "userId", history.get("userId"));
        if (user == null) {
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        for (String k : new String[]{"messageId", "messageContent", "messageContentType", "fromObjectId", "enterpriseId",
                "enterpriseName", "sendTime", "readCount", "userSessionId"}) {
            body.put(k, str(history.get(k)));
        }
        body.put("sessionId", str(history.get("recordId")));
        body.put("fromUserName", str(history.get("fromObjectName")));
        body.put("fromUserPhoto", str(history.get("fromObjectPhoto")));
        try {
            Message m = new Message(imUsername(user) + "@" + HOST, Message.Type.chat);
            m.setBody(BackendServer.GSON.toJson(body));
            gateway().sendPacket(m);
        } catch (XMPPException | RuntimeException e) {
            System.out.println("xmpp: no push to " + user.get("userId") + ": " + e);
        }
    }

    private static synchronized XMPPConnection gateway() throws XMPPException {
        if (gateway == null || !gateway.isAuthenticated()) {
            String name = "gateway-" + Long.toHexString(System.nanoTime());
            register(name, name);
            XMPPConnection c = new XMPPConnection(new ConnectionConfiguration(HOST, PORT));
            c.connect();
            c.login(name, name, "gateway");
            gateway = c;
        }
        return gateway;
    }

    private static synchronized void register(String name, String password) {
        if (registered.contains(name)) {
            return;
        }
        XMPPConnection c = new XMPPConnection(new ConnectionConfiguration(HOST, PORT));
        try {
            c.connect();
            c.getAccountManager().createAccount(name, password);
            registered.add(name);
        } catch (XMPPException e) {
            System.out.println("xmpp: account " + name + " not created: " + e);
        } finally {
            c.disconnect();
        }
    }
}
