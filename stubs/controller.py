#!/usr/bin/env python3
"""Stand-in for the tractor's vehicle controller (a device, not rebuilt here).

Listens on TCP (127.0.0.1, --port) like the controller's Wi-Fi link. It keeps the controller's
state, answers each read request (a bare frame head such as eb906703) with the frame of that head
built from that state, keeps what the app's write frames set, and sends position (3f01), status
(7102), button-state (0904) and job (4409) frames every second while the simulated vehicle drives
north.
Frames: eb 90 LEN TYPE DATA 2a 00 CS, LEN = bytes from TYPE to 2a, CS = sum(LEN..2a) % 256.
"""
import argparse
import socket
import struct
import threading
import time


def frame(head, data):
    body = bytes([head[0], head[1]]) + data + b'\x2a'
    assert body[0] == len(body) - 1, head
    return b'\xeb\x90' + body + b'\x00' + bytes([sum(body) % 256])


def f32(*values):
    return b''.join(struct.pack('>f', v) for v in values)


def f64(*values):
    return b''.join(struct.pack('>d', v) for v in values)


def text(value, size):
    return value.encode()[:size].ljust(size, b'\x00')


class Controller:
    def __init__(self):
        self.lock = threading.Lock()
        self.vehicle = [1.0, 1.5, 1.2, 0.3, 0.0, 2.6, 1.8, 0.0, 3.0]
        self.ctrl = [1.0, 4.0, 0.0, 0.0, 0.0, 5.0, 0.0, 0.0, 1.0, 3.0, 0.5, 0.8, 1.0, 0.0, 1.0]
        self.rtk = ['qx_user', 'qx_pass', 'qx_id', 'qx_type']
        self.provider = 0
        self.buttons = [0] * 7      # debug, move, A, B, auto, -, reset
        self.sim = 0                # 0 China Mobile, 1 China Telecom (0412)
        self.sim_type = 4           # 2405
        self.activated = 0          # 1806
        self.cpu_id = 'A1B2C3D4E5F6'
        self.name = 'QBHC-Tractor'
        self.job = {'width': 3.0, 'origin': [31.2, 121.5, 12.0], 'a': [0.0, 0.0], 'b': [0.0, 100.0],
                    'length': 100.0, 'area': 0.45, 'id': '20231001083000'}
        self.x, self.y, self.t = 0.5, 0.0, 0
        self.update_state = None
        self.received = []

    def iccid(self):
        return ('898600' if self.sim == 0 else '898611') + '12345678901234'

    def reply(self, head):
        j = self.job
        if head == '6703':
            return frame(b'\x67\x03', f32(*self.vehicle) + bytes(4) + f32(*self.ctrl) + b'\x00')
        if head == '6707':
            return frame(b'\x67\x07', b''.join(text(v, 24) for v in self.rtk) + bytes([self.provider]) + bytes(4))
        if head == '3805':
            return frame(b'\x38\x05', text(self.cpu_id, 12) + text(self.iccid(), 20)
                         + bytes([self.activated, self.sim_type]) + text(self.name, 20))
        if head == '4409':
            return frame(b'\x44\x09', f32(j['width']) + f64(*j['origin']) + f32(*j['a'], *j['b'])
                         + f32(j['length'], j['area']) + text(j['id'], 14))
        if head == '0904':
            return frame(b'\x09\x04', bytes(self.buttons))
        if head == '3f01':
            a = j['a'] if self.buttons[2] else [0.0, 0.0]
            b = j['b'] if self.buttons[3] else [0.0, 0.0]
            return frame(b'\x3f\x01', f32(self.x, self.y, 0.0, 1.0, 0.0, 0.5, -180.0, 0.2) + bytes([1])
                         + f32(*a, *b, j['width'], self.x - a[0]) + bytes(4))
        if head == '7102':
            return frame(b'\x71\x02', bytes([4, 4, 1, 1, 2, 3, 1, 1, 4, 25]) + f32(120.0, 0.0, self.t)
                         + bytes([18]) + f64(31.2, 121.5, 12.0) + f64(31.2 + self.y / 111000, 121.5, 12.5)
                         + f32(0.1, 0.2, 0.3, 0.4, 1.5, 2.5, 3.5) + struct.pack('>f', 7.0) + f32(0.6, 360.0))
        return None

    def handle(self, message, send):
        hexed = message.hex()
        head = hexed[4:8]
        with self.lock:
            self.received.append(hexed)
            if len(message) == 4 and head == '0411':
                self.update_state = 0
                send(frame(b'\x04\x11', bytes([1, 0])))
            elif len(message) == 4:
                answer = self.reply(head)
                if answer:
                    send(answer)
            elif hexed == 'eb90aa':
                if self.update_state is not None and self.update_state < 8:
                    self.update_state += 1
                    send(frame(b'\x04\x11', bytes([1, self.update_state])))
            else:
                self.write(head, message[4:])

    def write(self, head, data):
        if head == '6703':
            self.vehicle = list(struct.unpack('>9f', data[:36]))
            # the app sends 13 control values; the last two (manualLevel, GPSorGNSS) are the controller's
            self.ctrl[:13] = struct.unpack('>13f', data[40:92])
        elif head == '6707':
            self.rtk = [data[24 * i:24 * i + 24].rstrip(b'\x00').decode() for i in range(4)]
            self.provider = data[96]
        elif head == '4409':
            width, o1, o2, o3, a1, a2, b1, b2, length, area = struct.unpack('>f3d6f', data[:52])
            self.job = {'width': width, 'origin': [o1, o2, o3], 'a': [a1, a2], 'b': [b1, b2],
                        'length': length, 'area': area, 'id': data[52:66].decode()}
        elif head == '0904':
            if data[6]:
                self.buttons = [0] * 7
            for i in range(4):
                if data[i]:
                    self.buttons[i] = 1
            if data[2]:
                self.job['a'] = [self.x, self.y]
            if data[3]:
                self.job['b'] = [self.x, self.y]
        elif head == '0a04':
            self.buttons[4] ^= data[4]
        elif head == '0412':
            self.sim = data[0]
        elif head == '1806':
            self.activated = 1 if data.find(b'\x2a') == 22 else 0
        elif head == '2405':
            self.sim_type = data[33]

    def tick(self):
        with self.lock:
            self.t += 1
            self.y += 1.0
            return [self.reply('3f01'), self.reply('7102'), self.reply('0904'), self.reply('4409')]


def split(buffer):
    """The app's frames: whole frames by their LEN byte, or a bare 4-byte head."""
    messages, i = [], 0
    while i + 3 <= len(buffer):
        if buffer[i:i + 2] != b'\xeb\x90':
            i += 1
            continue
        n = buffer[i + 2] + 5
        nxt = buffer.find(b'\xeb\x90', i + 2)
        end = nxt if nxt != -1 else len(buffer)
        if i + n <= len(buffer) and buffer[i + n - 3:i + n - 1] == b'\x2a\x00':
            end = i + n
        messages.append(buffer[i:end])
        i = end
    return messages


def serve(controller, connection):
    lock = threading.Lock()
    alive = [True]

    def send(data):
        with lock:
            connection.sendall(data)

    def ticker():
        while alive[0]:
            time.sleep(1)
            try:
                for data in controller.tick():
                    send(data)
            except OSError:
                return

    threading.Thread(target=ticker, daemon=True).start()
    try:
        while True:
            chunk = connection.recv(4096)
            if not chunk:
                break
            for message in split(chunk):
                controller.handle(message, send)
    except OSError:
        pass
    alive[0] = False
    connection.close()


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=8899)
    port = parser.parse_args().port
    controller = Controller()
    listener = socket.socket()
    listener.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
    listener.bind(('127.0.0.1', port))
    listener.listen()
    print('controller stand-in on 127.0.0.1:%d' % port, flush=True)
    while True:
        connection, _ = listener.accept()
        threading.Thread(target=serve, args=(controller, connection), daemon=True).start()


if __name__ == '__main__':
    main()
