# A stand-in for the EWS API, which can't be had: it computes its answers from data.json and the request.
"""Serves every /EWSBHApi/... call the app makes, on HTTP and HTTPS at once,
whatever the Host header.  SMS the real service would send are appended, one JSON line each, to
run/outbox.jsonl.  Tokens issued by ews/authorize live in memory only: a restart forgets them."""
import argparse
import json
import math
import os
import secrets
import ssl
import sys
import threading
import time
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
SHORT, FULL, STAMP = "%d/%m %H:%M", "%d/%m/%Y %H:%M", "%Y-%m-%d %H:%M"
TOKEN_LIFE = 86399
HALF_TIDE = timedelta(hours=12, minutes=25) / 2   # high and low tides alternate every half period
SIREN_CMDS = ("Active", "Deactive", "Testing_Start", "Testing_Stop")
USER_KEYS = ("RID", "UserID", "UserType", "FirstName", "LastName", "MobileNo", "EMail", "isAdmin", "IsAccept")
LOC_KEYS = ("RLID", "RLName", "RLgName", "RiverName", "gRiverName", "Location", "gLocation",
            "DangerWaterLevel", "Latitude", "Longitude")
VILLAGE_KEYS = ("VID", "VillageName", "gVillageName", "Taluka", "Latitude", "Longitude", "Altitude", "White_Min",
                "White_Max", "Yellow_Min", "Yellow_Max", "Red_Min", "SName", "FName", "FoxIMEI", "PhoneNo")
CONTACT_KEYS = ("CID", "ContactName", "gContactName", "Designation", "MobileNo")
SIREN_KEYS = ("SirenLocationName", "SirenLocationID", "DistName", "SirenSensorID", "GatewayMasterID",
              "GatewayIMEI", "IsActive", "FName", "GatewayMobileNo", "IsLive")
NO_RESOURCE = {"Message": "No HTTP resource was found that matches the request URI."}


class BadRequest(Exception):
    pass


class Api:
    """The data, the issued tokens and the outbox; one method per call."""

    def __init__(self, data_path, outbox_path):
        with open(data_path, encoding="utf-8") as f:
            d = json.load(f)
        self.tz = timezone(timedelta(minutes=d.get("utc_offset_minutes", 0)))
        self.users = d["users"]
        self.locs = {x["RLID"]: x for x in d["locations"]}
        self.villages = {x["VID"]: x for x in d["villages"]}
        self.levels = {x["LevelID"]: x for x in d["levels"]}
        self.sirens = {x["SirenLocationID"]: x for x in d["sirens"]}
        self.last_start = {k: s.get("LastStart") and datetime.strptime(s["LastStart"], STAMP)
                           for k, s in self.sirens.items()}
        self.tokens, self.outbox_path, self.lock = {}, outbox_path, threading.Lock()

    # ---- helpers -------------------------------------------------------------------------
    def now(self):
        return datetime.now(self.tz).replace(tzinfo=None)

    def user(self, name=None, rid=None):
        for u in self.users:
            if (name is not None and u["UserID"].lower() == name.strip().lower()) or (rid is not None and u["RID"] == rid):
                return u
        return None

    def who(self, q):
        u = self.user(rid=num(q.get("userid", q.get("sirenstartuserid"))))
        return f'{u["FirstName"]} {u["LastName"]} (RID {u["RID"]})' if u else "unknown user"

    def send(self, kind, to, text):
        rec = {"time": datetime.now(self.tz).isoformat(timespec="seconds"), "kind": kind, "to": to, "text": text}
        with self.lock:
            os.makedirs(os.path.dirname(self.outbox_path), exist_ok=True)
            with open(self.outbox_path, "a", encoding="utf-8") as f:
                f.write(json.dumps(rec, ensure_ascii=False) + "\n")

    def authorized(self, header):
        parts = (header or "").split(None, 1)
        if len(parts) != 2 or parts[0].lower() != "bearer":
            return False
        with self.lock:
            return self.tokens.get(parts[1].strip(), 0) > time.time()

    def readings(self, loc):
        r = (loc or {}).get("readings")
        if not r:
            return []
        start, step = datetime.strptime(r["start"], STAMP), timedelta(hours=r["step_hours"])
        return [(start + i * step, lvl) for i, lvl in enumerate(r["levels"])]

    @staticmethod
    def reading_row(t, lvl):
        return {"EDateTime": t.strftime(SHORT), "FullDateTime": t.strftime(FULL), "WaterLevel": f"{lvl:.2f}"}

    def tide(self, loc, i):
        """The i-th tide after the reference high tide (i even: high, odd: low)."""
        td, high = loc["tides"], i % 2 == 0
        t = datetime.strptime(td["high_at"], STAMP) + i * HALF_TIDE
        return {"EDateTime": t.strftime(FULL), "TTypeName": "High Tide" if high else "Low Tide",
                "Height": f'{td["high_ft" if high else "low_ft"]:.2f}'}

    # ---- calls ---------------------------------------------------------------------------
    def authorize(self, q, form):
        if form.get("grant_type") != "password":
            return 400, {"error": "unsupported_grant_type"}
        u = self.user(name=form.get("username", ""))
        if not u or u["Password"] != form.get("password"):
            return 400, {"error": "invalid_grant", "error_description": "The user name or password is incorrect."}
        token = secrets.token_urlsafe(32)
        with self.lock:
            self.tokens[token] = time.time() + TOKEN_LIFE
        return 200, {"access_token": token, "token_type": "bearer", "expires_in": TOKEN_LIFE}

    def get_user(self, q, _):
        u = self.user(name=q.get("userid", ""))
        if not u:
            return 404, {"Message": "User not found."}
        row = {k: u[k] for k in USER_KEYS}
        row.update(ReadingLocationList=",".join(str(r) for r in u["RLIDs"]), IsMasterUser=u["IsMasterUser"])
        return 200, row

    def send_otp(self, q, _):
        mobile, email = q.get("mobileno", "").strip(), q.get("email", "").strip()
        if not mobile:
            return 200, Text("Mobile number is required.")
        self.send("otp", [mobile] + ([email] if email else []), q.get("message", ""))
        return 200, Text("OTP Sent")

    def location_list(self, q, _):
        u = self.user(rid=need(q, "userid"))
        rows = []
        for rlid in (u["RLIDs"] if u else []):
            loc = self.locs.get(rlid)
            if loc:
                rs = self.readings(loc)
                t, lvl = rs[-1] if rs else (None, 0.0)
                rows.append({**{k: loc[k] for k in LOC_KEYS},
                             "LastReading": round(lvl, 2), "RDateTime": t.strftime(FULL) if t else ""})
        return 200, rows

    def by_location(self, q, _):
        return 200, [self.reading_row(t, lvl) for t, lvl in self.readings(self.locs.get(need(q, "rlid")))]

    def by_location_days(self, q, _):
        rs, days = self.readings(self.locs.get(need(q, "rlid"))), need(q, "days", whole=False)
        since = rs[-1][0] - timedelta(days=days) if rs else None
        return 200, [self.reading_row(t, lvl) for t, lvl in rs if t >= since]

    def tidal(self, q, _):
        loc = self.locs.get(need(q, "rlid"))
        if not loc or not loc.get("tides"):
            return 200, {"Table": [], "Table1": []}
        ref = datetime.strptime(loc["tides"]["high_at"], STAMP)
        i = math.floor((self.now() - ref) / HALF_TIDE)          # the last tide at or before now
        return 200, {"Table": [self.tide(loc, i)], "Table1": [self.tide(loc, i + 1)]}

    def villages_of(self, q, _):
        rlid = need(q, "rlid")
        return 200, [{k: v[k] for k in VILLAGE_KEYS} for v in self.villages.values() if v["RLID"] == rlid]

    def village(self, q, _):
        rlid, v = need(q, "rlid"), self.villages.get(need(q, "vid"))
        return 200, [{k: v[k] for k in VILLAGE_KEYS}] if v and v["RLID"] == rlid else []

    def contacts(self, q, _):
        v = self.villages.get(need(q, "vid"))
        return 200, [{k: c[k] for k in CONTACT_KEYS} for c in (v["contacts"] if v else [])]

    def post_siren(self, q, _):
        v = self.villages.get(need(q, "villageid"))
        cmd = next((c for c in SIREN_CMDS if c.lower() == q.get("category", "").lower()), None)
        if not v:
            return 200, "Village not found."
        if not cmd:
            return 200, f'Unknown siren command "{q.get("category", "")}".'
        if len(v["PhoneNo"]) != 10 or not v["PhoneNo"].isdigit():
            return 200, f'{v["VillageName"]} has no siren number.'
        self.send("siren", [v["PhoneNo"]], f'SIREN {cmd} {v["SName"]} {v["VillageName"]}, by {self.who(q)}')
        return 200, f"Siren {cmd} command sent."

    def siren_master(self, q, _):
        if q.get("isall", "").lower() == "true":
            sirens = list(self.sirens.values())
        else:
            u = self.user(rid=need(q, "userid"))
            sirens = [s for s in self.sirens.values() if u and s["RLID"] in u["RLIDs"]]
        with self.lock:
            started = {k: t.strftime(SHORT) if t else "" for k, t in self.last_start.items()}
        return 200, {"Table": [{**{k: s[k] for k in SIREN_KEYS}, "ShortDateTime": started[s["SirenLocationID"]]}
                               for s in sirens]}

    def siren_start(self, q, _):
        s = self.sirens.get(need(q, "sirenlocationid"))
        if not s:
            return 200, "Siren location not found."
        if q.get("category", "SirenStart").lower() != "sirenstart":
            return 200, f'Unknown category "{q["category"]}".'
        if not s["IsActive"]:
            return 200, f'{s["SirenLocationName"]} is not active.'
        to = q.get("gatewaymobileno", "").strip() or s["GatewayMobileNo"]
        self.send("siren_start", [to], q.get("smsmessage", "").strip() or
                  f'SIREN START {s["SirenSensorID"]} {s["SirenLocationName"]}, by {self.who(q)}, '
                  f'mobile {q.get("sirenstartmobileno", "")}')
        with self.lock:
            self.last_start[s["SirenLocationID"]] = self.now()
        return 200, f"Siren start command sent to {to}."

    def level_master(self, q, _):
        rlid = need(q, "readinglocationid")
        return 200, {"Table": [{"LevelID": lv["LevelID"], "LevelName": lv["LevelName"],
                                "TotalContacts": len(lv["contacts"])}
                               for lv in self.levels.values() if lv["RLID"] == rlid]}

    def officer_alert(self, q, _):
        loc, lv = self.locs.get(need(q, "readinglocationid")), self.levels.get(need(q, "levelid"))
        if not loc or not lv or lv["RLID"] != loc["RLID"]:
            return 200, "Level not found for this reading location."
        if not lv["contacts"]:
            return 200, "No contacts found for this level."
        rs = self.readings(loc)
        level = q.get("clevel", "").strip() or (f"{rs[-1][1]:.2f}" if rs else "?")
        text = (f'Flood alert ({lv["LevelName"]}): water level at {loc["RLName"]}, {loc["RiverName"]} is {level} mtr '
                f'(danger level {loc["DangerWaterLevel"]} mtr). Sent by {self.who(q)}.')
        for name, mobile in lv["contacts"]:
            self.send("officer_alert", [mobile], text)
        return 200, "Message sent."


class Text(str):
    """A plain-text answer (other str answers are sent as JSON strings, with their quotes)."""


def num(value, whole=True):
    """A query number: "12" and "12.0" give 12; anything else None.  whole=False allows fractions."""
    try:
        f = float(str(value).strip())
    except (TypeError, ValueError):
        return None
    if not math.isfinite(f) or (whole and not f.is_integer()):
        return None
    return int(f) if f.is_integer() else f


def need(q, name, whole=True):
    n = num(q.get(name), whole)
    if n is None:
        raise BadRequest(name)
    return n


ROUTES = {  # lower-cased path -> (method, Api method name)
    "/ewsbhapi/ews/authorize": ("POST", "authorize"),
    "/ewsbhapi/api/ewsuser/getuser": ("GET", "get_user"),
    "/ewsbhapi/api/utilities/sendotp": ("GET", "send_otp"),
    "/ewsbhapi/api/ewsreadinglocation/getreadinglocationlist": ("GET", "location_list"),
    "/ewsbhapi/api/ewsreading/getlistbylocation": ("GET", "by_location"),
    "/ewsbhapi/api/ewsreading/getlistbylocationndays": ("GET", "by_location_days"),
    "/ewsbhapi/api/ewsreading/getlocationtidaldata": ("GET", "tidal"),
    "/ewsbhapi/api/ewsreadinglocation/getlocationlistbylocation": ("GET", "villages_of"),
    "/ewsbhapi/api/ewsreadinglocation/getlocationlistbyvillage": ("GET", "village"),
    "/ewsbhapi/api/ewsvillagecontacts/getcontactbyvillage": ("GET", "contacts"),
    "/ewsbhapi/api/ewsvillagealerts/postsirendata": ("POST", "post_siren"),
    "/ewsbhapi/api/ewsmaster/getsirenlocationmaster": ("GET", "siren_master"),
    "/ewsbhapi/api/ewsmaster/addsirenstartdata": ("GET", "siren_start"),
    "/ewsbhapi/api/ewsmaster/getlevelmasterbyreadinglocation": ("GET", "level_master"),
    "/ewsbhapi/api/ewsalertssms/sendofficeralert": ("GET", "officer_alert"),
}


class Handler(BaseHTTPRequestHandler):
    protocol_version, server_version, timeout = "HTTP/1.1", "EWSStandIn/1.0", 120
    api = None  # set in main

    def do_GET(self):
        self.answer("GET")

    def do_POST(self):
        self.answer("POST")

    def answer(self, method):
        size = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(size).decode("utf-8", "replace") if size else ""
        url = urlsplit(self.path)
        q = {k.lower(): v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        route = ROUTES.get(url.path.rstrip("/").lower())
        if not route:
            status, result = 404, NO_RESOURCE
        elif route[0] != method:
            status, result = 405, {"Message": f"The requested resource does not support http method '{method}'."}
        elif "/api/" in url.path.lower() and not self.api.authorized(self.headers.get("Authorization")):
            status, result = 401, {"Message": "Authorization has been denied for this request."}
        else:
            form = {k: v[-1] for k, v in parse_qs(body, keep_blank_values=True).items()}
            try:
                status, result = getattr(self.api, route[1])(q, form)
            except BadRequest as e:
                status, result = 400, {"Message": "The request is invalid.", "Parameter": str(e)}
        if isinstance(result, Text):
            ctype, data = "text/plain; charset=utf-8", result.encode("utf-8")
        else:
            ctype, data = "application/json; charset=utf-8", json.dumps(result).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


class TLSServer(ThreadingHTTPServer):
    """HTTPS: the TLS handshake runs in the request's own thread, so a silent client blocks nobody."""

    def __init__(self, addr, handler, context):
        super().__init__(addr, handler)
        self.context = context

    def finish_request(self, request, client_address):
        try:
            tls = self.context.wrap_socket(request, server_side=True)
        except (ssl.SSLError, OSError) as e:
            sys.stderr.write(f"TLS handshake with {client_address[0]} failed: {e}\n")
            return
        try:
            super().finish_request(tls, client_address)
        finally:
            tls.close()


def main():
    ap = argparse.ArgumentParser(description=__doc__)
    ap.add_argument("--bind", default="127.0.0.1")
    ap.add_argument("--http-port", type=int, default=80)
    ap.add_argument("--https-port", type=int, default=443)
    ap.add_argument("--cert", default=os.path.join(HERE, "run", "cert.pem"))
    ap.add_argument("--key", default=os.path.join(HERE, "run", "key.pem"))
    ap.add_argument("--data", default=os.path.join(HERE, "data.json"))
    ap.add_argument("--outbox", default=os.path.join(HERE, "run", "outbox.jsonl"))
    a = ap.parse_args()
    Handler.api = Api(a.data, a.outbox)
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(a.cert, a.key)
    https = TLSServer((a.bind, a.https_port), Handler, ctx)
    http = ThreadingHTTPServer((a.bind, a.http_port), Handler)
    threading.Thread(target=https.serve_forever, daemon=True).start()
    sys.stderr.write(f"EWS API stand-in: https://{a.bind}:{a.https_port} and http://{a.bind}:{a.http_port}\n")
    sys.stderr.flush()
    http.serve_forever()


if __name__ == "__main__":
    main()
