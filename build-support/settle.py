#!/usr/bin/env python3
"""Compiles, and puts each source file that fails back on build-support/not-yet-built.txt, until the
build passes. Run it after taking files off the list (or after mending files) to learn which of them
compile now and what the others lack; their errors go to target/settle-errors.txt.

usage: build-support/settle.py [--allow-regress]
A file that is built at git HEAD (not on HEAD's list) and fails now stops the run, so that no file
leaves the build for another's sake, unless --allow-regress is given.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build-support', 'not-yet-built.txt')
SRC_PREFIXES = (os.path.join(ROOT, 'target', 'src') + '/', )
KOTLIN = re.compile(r'^\[ERROR\] file://(\S+?):(\d+):(\d+) (.*)$')
JAVA = re.compile(r'^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$')


def read_list():
    if not os.path.exists(LIST):
        return []
    return [l.rstrip('\n') for l in open(LIST) if l.strip()]


def write_list(entries):
    with open(LIST, 'w') as f:
        for e in sorted(set(entries)):
            f.write(e + '\n')


def compile_once():
    env = dict(os.environ)
    env.setdefault('MAVEN_OPTS', '-Xmx6g')
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=ROOT, capture_output=True, text=True, env=env)
    failing, errors, other = {}, [], []
    for line in r.stdout.split('\n'):
        m = KOTLIN.match(line) or JAVA.match(line)
        if not m:
            if line.startswith('[ERROR]') and 'BUILD FAILURE' not in line:
                other.append(line)
            continue
        path = m.group(1)
        for p in SRC_PREFIXES:
            if path.startswith(p):
                rel = path[len(p):]
                failing.setdefault(rel, []).append(f'{rel}:{m.group(2)}:{m.group(3)} {m.group(4)}')
                break
        else:
            errors.append(line)
    return r.returncode, failing, errors, other


def built_at_head():
    r = subprocess.run(['git', 'show', 'HEAD:build-support/not-yet-built.txt'], cwd=ROOT, capture_output=True, text=True)
    return None if r.returncode else {l for l in r.stdout.split('\n') if l.strip()}


def main():
    allow = '--allow-regress' in sys.argv
    head_list = built_at_head()
    out = open(os.path.join(ROOT, 'target', 'settle-errors.txt'), 'w') if os.path.isdir(os.path.join(ROOT, 'target')) else None
    for round_no in range(1, 60):
        code, failing, errors, other = compile_once()
        if code == 0:
            print(f'round {round_no}: build passes; {len(read_list())} files not yet built')
            return 0
        if errors or (not failing):
            print(f'round {round_no}: errors outside src/main/java, mend them first:')
            print('\n'.join((errors or other)[:60]))
            return 1
        was_built = sorted(f for f in failing if head_list is not None and f not in head_list)
        if was_built and not allow:
            print(f'round {round_no}: files that were built fail now:')
            for f in was_built:
                print('\n'.join('  ' + e for e in failing[f][:5]))
            return 1
        if out is None:
            out = open(os.path.join(ROOT, 'target', 'settle-errors.txt'), 'w')
        for f in sorted(failing):
            out.write('\n'.join(failing[f]) + '\n')
        out.flush()
        entries = read_list() + list(failing)
        write_list(entries)
        print(f'round {round_no}: {len(failing)} files fail, back on the list ({len(set(entries))} in all)')
    return 1


if __name__ == '__main__':
    sys.exit(main())
