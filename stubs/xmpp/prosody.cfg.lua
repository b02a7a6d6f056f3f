-- Stands in for the product's IM server (openfire): Debian's prosody on 127.0.0.1:5222, domain
-- "127.0.0.1" (Smack names the service after the host it connects to). No TLS, plain SASL on
-- loopback, in-band registration for the accounts the backend replacement hands out.
-- Started by stubs/xmpp/start.sh; data, pid and log under /tmp/equipment-xmpp.
run_as_root = true
data_path = "/tmp/equipment-xmpp"
pidfile = "/tmp/equipment-xmpp/prosody.pid"
log = { info = "/tmp/equipment-xmpp/prosody.log" }
certificates = "/tmp/equipment-xmpp"

modules_enabled = { "roster", "saslauth", "disco", "register", "ping" }
modules_disabled = { "s2s" }
c2s_ports = { 5222 }
c2s_interfaces = { "127.0.0.1" }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
authentication = "internal_hashed"

VirtualHost "127.0.0.1"
