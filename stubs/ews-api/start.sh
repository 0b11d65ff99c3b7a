#!/usr/bin/env bash
# Starts the EWS API stand-in (server.py) on 127.0.0.1: HTTPS on 443 and HTTP on 80.
# Idempotent: does nothing when it already answers. Needs root (ports 80/443, /etc/hosts).
# Makes, when missing, run/cert.pem + run/key.pem (self-signed for the five host names) and
# run/truststore.p12 (PKCS12, password changeit) for the app's JVM:
#   -Djavax.net.ssl.trustStore=<this dir>/run/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
#   -Djavax.net.ssl.trustStoreType=PKCS12
set -euo pipefail
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
RUN="$DIR/run"
HOSTS=(ews-service.example api.example ews.example ews-api.example alerts.example)
DENIED="Authorization has been denied"

answers() {  # both ports answer like the stand-in (an api call without a token gets its 401 message)
  curl -s --max-time 3 --cacert "$RUN/cert.pem" https://ews-service.example/EWSBHApi/api/ewsUser/GetUser 2>/dev/null | grep -q "$DENIED" &&
  curl -s --max-time 3 http://ews-api.example/EWSBHApi/api/ewsUser/GetUser 2>/dev/null | grep -q "$DENIED"
}

if [ -f "$RUN/cert.pem" ] && answers; then
  echo "EWS API stand-in already running (https://ews-service.example, http://ews-api.example)."
  exit 0
fi
mkdir -p "$RUN"

# (a) self-signed certificate naming the five hosts
if [ ! -s "$RUN/cert.pem" ] || [ ! -s "$RUN/key.pem" ]; then
  SAN="$(printf 'DNS:%s,' "${HOSTS[@]}")"
  openssl req -x509 -newkey rsa:2048 -nodes -sha256 -days 825 -subj "/CN=${HOSTS[0]}" \
    -addext "subjectAltName=${SAN%,}" -addext "extendedKeyUsage=serverAuth" \
    -keyout "$RUN/key.pem" -out "$RUN/cert.pem" 2>/dev/null
  rm -f "$RUN/truststore.p12"
  echo "Made $RUN/cert.pem"
fi

# (b) trust store: the stand-in's certificate, plus the JDK's usual CAs so nothing else breaks in that JVM
if [ ! -s "$RUN/truststore.p12" ]; then
  keytool -importcert -noprompt -alias ews-api-stand-in -file "$RUN/cert.pem" \
    -keystore "$RUN/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
  JAVA_HOME_GUESS="$(dirname "$(dirname "$(readlink -f "$(command -v keytool)")")")"
  if [ -f "$JAVA_HOME_GUESS/lib/security/cacerts" ]; then
    keytool -importkeystore -noprompt -srckeystore "$JAVA_HOME_GUESS/lib/security/cacerts" -srcstorepass changeit \
      -destkeystore "$RUN/truststore.p12" -deststoretype PKCS12 -deststorepass changeit >/dev/null 2>&1 || true
  fi
  echo "Made $RUN/truststore.p12"
fi

# (c) the five names point at this machine
missing=()
for h in "${HOSTS[@]}"; do
  grep -Eq "^[[:space:]]*127\.0\.0\.1[[:space:]](.*[[:space:]])?${h//./\\.}([[:space:]]|$)" /etc/hosts || missing+=("$h")
done
if [ ${#missing[@]} -gt 0 ]; then
  echo "127.0.0.1 ${missing[*]}" >> /etc/hosts
  echo "Added to /etc/hosts: 127.0.0.1 ${missing[*]}"
fi

# (d) start the server in the background
setsid nohup python3 "$DIR/server.py" --http-port 80 --https-port 443 </dev/null >>"$RUN/server.log" 2>&1 &
pid=$!
echo "$pid" > "$RUN/server.pid"

# (e) wait until both ports answer
for _ in $(seq 1 40); do
  if answers; then
    echo "EWS API stand-in running (pid $pid): https on 443, http on 80; outbox $RUN/outbox.jsonl"
    exit 0
  fi
  if ! kill -0 "$pid" 2>/dev/null; then break; fi
  sleep 0.5
done
echo "EWS API stand-in did not come up; last lines of $RUN/server.log:" >&2
tail -n 20 "$RUN/server.log" >&2
exit 1
