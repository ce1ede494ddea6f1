"""Stand-in for the school's API server (not the real one), for running the app here.

It reads the schools' content from a JSON file (see content.json), answers the app's apihome and
events calls from it, and serves the images that it names from images/ beside that file. The app
reaches it through the JVM's proxy setting, so requests come with absolute URIs, and image URLs are
built from the request's Host so that image loads come back here too.

    python3 stubs/school_server.py stubs/content.json [port, default 8080]
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

CONTENT_FILE = sys.argv[1]
with open(CONTENT_FILE) as f:
    SCHOOLS = json.load(f)
IMAGES = os.path.join(os.path.dirname(os.path.abspath(CONTENT_FILE)), "images")


class SchoolHandler(BaseHTTPRequestHandler):

    def image_url(self, name):
        return "http://%s/images/%s" % (self.headers["Host"], name)

    def event(self, event):
        return {"imageurl": self.image_url(event["image"]), "filename": event["filename"],
                "startdate": event["startdate"]}

    def answer(self, code, body, content_type="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        if url.path == "/ot.do" and query.get("mode") == ["apihome"]:
            school = SCHOOLS.get(query.get("adminuserid", [""])[0])
            if school is None:
                data = {"status": 404}
            else:
                data = {"status": 200,
                        "bannerimglist": [{"url": self.image_url(image)} for image in school["banners"]],
                        "funfactlist": [{"url": self.image_url(fact["image"]), "title": fact["title"]}
                                        for fact in school["funfacts"]],
                        "eventlist": [self.event(event) for event in school["events"]]}
        elif url.path == "/events":
            data = {"status": 200,
                    "eventlist": [self.event(event) for school in SCHOOLS.values() for event in school["events"]]}
        else:
            return self.answer(404, b'{"status": 404}')
        self.answer(200, json.dumps(data).encode())

    def do_GET(self):
        url = urlsplit(self.path)
        path = os.path.join(IMAGES, os.path.basename(url.path))
        if url.path.startswith("/images/") and os.path.isfile(path):
            with open(path, "rb") as image:
                self.answer(200, image.read(), "image/png")
        else:
            self.answer(404, b"", "text/plain")


if __name__ == "__main__":
    port = int(sys.argv[2]) if len(sys.argv) > 2 else 8080
    ThreadingHTTPServer(("127.0.0.1", port), SchoolHandler).serve_forever()
