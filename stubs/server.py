#!/usr/bin/env python3
"""Stand-in for the maker's server (can't be had here), on 127.0.0.1.

Port 80, /equip-api: equipment info and packages from server-data.json, and the payment service
as a plain billing stand-in: it records each order, answers with a QR image drawn from the order
number, and reports every order unpaid (msg "0"); only a test's own call to /stub/markPaid marks
one paid (msg "1"). Port 8080: the agreements under /web and the app package under /apkFiles.
Port 8000: a TCP listener that prints each line the remote-control screen sends.
"""
import base64
import hashlib
import json
import os
import socketserver
import struct
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, 'server-data.json'), encoding='utf-8'))
ORDERS = {}
PAGES = {'UserAgreemen.html': '用户协议', 'PrivacyPolicy.html': '隐私政策'}


def qr_png(text):
    """A 21x21 black-and-white PNG whose cells come from the text's hash, scaled 8 times."""
    bits = ''.join(format(b, '08b') for b in hashlib.sha256(text.encode()).digest() * 2)
    rows = b''
    for y in range(168):
        rows += b'\x00' + bytes(0 if bits[(y // 8) * 21 + x // 8] == '1' else 255 for x in range(168))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 168, 168, 8, 0, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, kind='application/json; charset=utf-8'):
        data = body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        name = url.path.rsplit('/', 1)[-1]
        if url.path == '/equip-api/api/outside/getEquipmentInfo':
            info = DATA['equipment'].get(query.get('equipmentCode', '').strip('\x00'))
            if info is None:
                return self.answer(200, {'code': '404', 'msg': 'unknown equipment', 'data': None})
            return self.answer(200, {'code': '200', 'msg': 'ok', 'data': {k: str(v) for k, v in info.items()}})
        if url.path == '/equip-api/api/outside/getPackage':
            return self.answer(200, {'code': '200', 'msg': 'ok',
                                     'data': [{k: str(v) for k, v in p.items()} for p in DATA['packages']]})
        if url.path == '/equip-api/api/pay/getPayStatus':
            order = ORDERS.get(query.get('orderNo'))
            if order is None:
                return self.answer(200, {'code': '404', 'msg': 'unknown order'})
            return self.answer(200, {'code': '200', 'msg': '1' if order['paid'] else '0'})
        if url.path.startswith('/web/') and name in PAGES:
            page = '<html><body><h1>%s</h1></body></html>' % PAGES[name]
            return self.answer(200, page.encode(), 'text/html; charset=utf-8')
        if url.path == '/apkFiles/autoDrive/re.apk':
            return self.answer(200, open(os.path.join(HERE, 're.apk'), 'rb').read(),
                               'application/vnd.android.package-archive')
        self.answer(404, {'code': '404', 'msg': 'not found'})

    def do_POST(self):
        url = urlparse(self.path)
        length = int(self.headers.get('Content-Length', 0))
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == '/equip-api/api/pay/recharge':
            order = form.get('orderNo', '')
            if not order or form.get('days') not in [str(p['days']) for p in DATA['packages']]:
                return self.answer(200, {'code': '400', 'msg': 'bad order', 'data': None})
            ORDERS[order] = dict(form, paid=False)
            image = base64.b64encode(qr_png(order + form['amount'])).decode()
            return self.answer(200, {'code': '200', 'msg': 'data:image/png;base64,' + image, 'data': order})
        if url.path == '/stub/markPaid' and query.get('orderNo') in ORDERS:
            ORDERS[query['orderNo']]['paid'] = True
            return self.answer(200, {'code': '200', 'msg': 'paid'})
        self.answer(404, {'code': '404', 'msg': 'not found'})

    def log_message(self, *args):
        pass


class Remote(socketserver.StreamRequestHandler):
    def handle(self):
        for line in self.rfile:
            print('remote:', line.decode().strip(), flush=True)


def main():
    socketserver.ThreadingTCPServer.allow_reuse_address = True
    ThreadingHTTPServer.allow_reuse_address = True
    servers = [ThreadingHTTPServer(('127.0.0.1', 80), Handler), ThreadingHTTPServer(('127.0.0.1', 8080), Handler),
               socketserver.ThreadingTCPServer(('127.0.0.1', 8000), Remote)]
    for server in servers[1:]:
        threading.Thread(target=server.serve_forever, daemon=True).start()
    print('server stand-in on 127.0.0.1:80, 8080 and 8000', flush=True)
    servers[0].serve_forever()


if __name__ == '__main__':
    main()
