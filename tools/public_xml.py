#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that src/main/res defines to the id
that the first commit's hand-written R.java gives it, and gives each resource type that only the
AARs bring a free type id (aapt v1 wants type 0x01 to be attr). Run it after adding resources."""
import os, re, glob
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')
R_JAVA = os.path.join(ROOT, 'src/main/java/tk/talmetra/android/talmetra/R.java')
# types that only the AARs bring, each on a type id that R.java leaves free
EXTRA = {'animator': 0x0c, 'interpolator': 0x0e, 'plurals': 0x11, 'raw': 0x12}

r = {}
cls = None
for line in open(R_JAVA):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cls = m.group(1)
    m = re.match(r'\s*public static int (\w+) = (-?\d+);', line)
    if m and cls != 'styleable':
        r[(cls, m.group(1))] = int(m.group(2))

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'style': 'style',
              'attr': 'attr', 'plurals': 'plurals', 'drawable': 'drawable', 'font': 'font'}


def scan(res_dir):
    """(type, name) of every resource that a res/ folder defines, @+id/ ones included."""
    found = set()
    for path in glob.glob(os.path.join(res_dir, '*/*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        name = os.path.basename(path)
        if name == 'public.xml':
            continue
        text = open(path, 'rb').read().decode('utf-8', 'replace') if path.endswith('.xml') else ''
        if folder == 'values':
            for tag, n in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', text):
                if tag == 'item':
                    t = re.search(r'<item\s[^>]*name="%s"[^>]*type="(\w+)"' % re.escape(n), text) or \
                        re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="%s"' % re.escape(n), text)
                    if t:
                        found.add((t.group(1), n))
                elif tag in VALUE_TAGS and not n.startswith('android:'):
                    found.add((VALUE_TAGS[tag], n))
        else:
            found.add((folder, name.split('.')[0]))
        for n in re.findall(r'"@\+id/(\w+)"', text):
            found.add(('id', n))
    return found


defined = scan(RES)
# R.java entries that only an AAR defines (e.g. attr strokeColor of material) are pinned too, so that
# every name R.java holds gets R.java's id wherever it comes from
aar_defined = set()
for d in glob.glob(os.path.join(ROOT, 'target/aar/*/res')):
    aar_defined |= scan(d)
defined |= {k for k in aar_defined if (k[0], k[1].replace('.', '_')) in r}

out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
types = set()
for t, n in sorted(defined):
    key = (t, n.replace('.', '_'))
    if key in r:
        out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, n, r[key]))
        types.add(t)
for t, tid in sorted(EXTRA.items()):
    first = None
    for d in sorted(glob.glob(os.path.join(ROOT, 'target/aar/*/res/%s*' % t))):
        files = sorted(os.listdir(d))
        if files:
            first = files[0].split('.')[0]
            break
    if first is None and t == 'plurals':
        first = 'mtrl_badge_content_description'
    if first:
        out.append('    <public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, first, tid))
out.append('</resources>')
open(os.path.join(RES, 'values/public.xml'), 'w').write('\n'.join(out) + '\n')
print('pinned', len(out) - 2)
