#!/usr/bin/env python3
"""A plain stand-in for the app's servers, which can't be had (the API, search, shop, comment, DM,
notification and CDN hosts that remote config names). It answers each call from a data file beside it
and does nothing else: no logic, no state.

    python3 stubs/server/server.py [PORT]        (listens on 127.0.0.1, PORT 8080 unless given)

- A call's data file is data/<METHOD>/<path>.json, the path as the app sends it (with its ids, without
  the query and any trailing slash):  GET /api/view/style/1/v1/detail?x=1
  -> data/GET/api/view/style/1/v1/detail.json, answered 200 with that file as JSON. One file a call.
  A file beside it with .headers in place of .json (one "Name: value" a line) adds those headers to the
  answer, such as the Set-Cookie that a sign-in answers with.
- A web page that the app opens by a full URL from its settings (the home feed, search results, orders, an
  article ...) is data/GET/<path>.html, answered 200 as an HTML page.
- A call with no data file is answered 404 with {"code": 404, "message": "Not found", ...}, as the
  server answers a path it doesn't know; a GET of a picture (.png .jpg .jpeg .gif .webp, or under
  /images/, where the app asks for a picture by its id: cdn_base_url + images/<id>/<size>) with no data
  file is answered with placeholder.png. Data files give pictures by id, or point them at
  http://127.0.0.1:8080/img/N.png; run on another port, the stand-in gives its own port there.
- Every call is appended to calls.log beside it (git-ignored): "METHOD /path?query -> STATUS", then
  the request's body (form, JSON or multipart, its first 4,000 characters), so a run can read what
  the app sent.
"""
import os, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, 'data')
LOG = os.path.join(HERE, 'calls.log')
PICTURES = ('.png', '.jpg', '.jpeg', '.gif', '.webp')
NOT_FOUND = b'{"code": 404, "message": "Not found", "description": "No data file for this call"}'
log_lock = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    def answer(self):
        path = self.path.split('?', 1)[0].rstrip('/')
        body = self.read_body()
        file = os.path.normpath(os.path.join(DATA, self.command, path.lstrip('/') + '.json'))
        status, kind, content, headers = 404, 'application/json', NOT_FOUND, []
        if os.path.isfile(file):
            status, content = 200, open(file, 'rb').read().replace(b'127.0.0.1:8080', self.host())
            if os.path.isfile(file[:-5] + '.headers'):
                headers = [line.split(':', 1) for line in open(file[:-5] + '.headers').read().splitlines() if ':' in line]
        elif os.path.isfile(file[:-5] + '.html'):
            status, kind, content = 200, 'text/html', open(file[:-5] + '.html', 'rb').read()
        elif self.command in ('GET', 'HEAD') and (path.lower().endswith(PICTURES) or path.startswith('/images/')):
            status, kind, content = 200, 'image/png', open(os.path.join(HERE, 'placeholder.png'), 'rb').read()
        self.send_response(status)
        self.send_header('Content-Type', kind + ('; charset=utf-8' if not kind.startswith('image') else ''))
        self.send_header('Content-Length', str(len(content)))
        for name, value in headers:
            self.send_header(name.strip(), value.strip())
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(content)
        with log_lock, open(LOG, 'a', encoding='utf-8') as log:
            log.write('%s %s -> %d\n' % (self.command, self.path, status))
            if body:
                log.write('  ' + body[:4000].decode('utf-8', 'replace').replace('\n', '\n  ') + '\n')

    def read_body(self):
        if self.headers.get('Transfer-Encoding', '').lower() == 'chunked':
            body = b''
            while True:
                size = int(self.rfile.readline().split(b';')[0], 16)
                body += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    return body
        return self.rfile.read(int(self.headers.get('Content-Length') or 0))

    def host(self):
        return ('127.0.0.1:%d' % self.server.server_address[1]).encode()

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = do_HEAD = answer

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print('stand-in server on http://127.0.0.1:%d/, data in %s, calls in %s' % (port, DATA, LOG), flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
