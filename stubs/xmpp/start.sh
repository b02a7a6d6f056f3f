#!/bin/bash
# Starts the XMPP server (Debian's prosody, see prosody.cfg.lua) as the current user, in the
# background, unless something already answers on 127.0.0.1:5222; waits until it accepts connections.
cd "$(dirname "$0")"
up() { (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; }
up && exit 0
mkdir -p /tmp/equipment-xmpp
nohup prosody --config "$PWD/prosody.cfg.lua" >/tmp/equipment-xmpp/stdout.log 2>&1 &
for i in $(seq 50); do
    up && exit 0
    sleep 0.2
done
echo "prosody did not start; see /tmp/equipment-xmpp/" >&2
exit 1
