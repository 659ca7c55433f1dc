#!/bin/bash
# usage: aapt-merge.sh <aar-extract-dir> <manifest> <app-res> <R-out-dir> <apk-out>
# Merges the app's res with every AAR's res (aapt v1, framework API 29), R.java for the app
# package and for every AAR package (--extra-packages), and a resources apk for Robolectric.
set -euo pipefail
X=$1; MANIFEST=$2; APPRES=$3; ROUT=$4; APK=$5
N=$(dirname "$APK")/aar-res-norm
rm -rf "$N" "$ROUT"; mkdir -p "$N" "$ROUT"
S=(); P=()
for d in "$X"/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$N/$n"; S+=(-S "$N/$n"); fi
  pk=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"$//')
  [ -n "$pk" ] && P+=("$pk")
done
# aapt v1 (Debian, 10.0.0) quirks: no <id name=.../> in values; framework-res is API 29 (no android:lStar)
find "$N" -path '*values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)">[^<]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr name="android:lStar"\s*/>##g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
# framework-res is API 29: the folders for API 30 and later name attributes it lacks
find "$N" -mindepth 2 -maxdepth 2 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
# aapt v1 needs ids declared before a layout refers to them
find "$N" -path '*layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
# aapt v1 knows no <macro>: put each macro's value where it is referenced, then drop the macros;
# and no format on a redefined android: attribute
python3 - "$N" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for p in files:
    for m in macro.finditer(open(p, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2).strip()
for p in files:
    t = open(p, encoding='utf-8').read()
    u = macro.sub('', t)
    u = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], u)
    u = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', u)
    if u != t:
        open(p, 'w', encoding='utf-8').write(u)
PY
EXTRA=$(printf '%s\n' "${P[@]}" | grep -v '\.anchor$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$APPRES" "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$ROUT" --extra-packages "$EXTRA" -F "$APK"
echo "aapt-merge: $(find "$ROUT" -name R.java | wc -l) R.java, ${#S[@]} -S args"
# --extra-packages writes every resource into each library's R; keep in each only what its own R.txt
# lists (the AARs' classes refer to no other), so that the compilers read megabytes, not hundreds
python3 - "$X" "$ROUT" <<'PY'
import os, re, sys
X, ROUT = sys.argv[1:3]
names = {}
for d in os.listdir(X):
    m, r = os.path.join(X, d, 'AndroidManifest.xml'), os.path.join(X, d, 'R.txt')
    if not (os.path.exists(m) and os.path.exists(r)): continue
    pk = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
    if not pk: continue
    keep = names.setdefault(pk.group(1), set())
    for line in open(r, encoding='utf-8'):
        f = line.split()
        if len(f) >= 3: keep.add((f[1], f[2]))
field = re.compile(r'\s*public static final int(?:\[\])? (\w+)\s*=')
for pk, keep in names.items():
    p = os.path.join(ROUT, *pk.split('.'), 'R.java')
    if not os.path.exists(p): continue
    out, typ, skip, comment = [], None, False, False
    for line in open(p, encoding='utf-8'):
        s = line.strip()
        if comment or s.startswith('/*'):
            comment = not s.endswith('*/'); continue
        m = re.match(r'public static final class (\w+)', s)
        if m: typ = m.group(1)
        f = field.match(line)
        if f: skip = (typ, f.group(1)) not in keep
        if not skip: out.append(line)
        if skip and (s.endswith(';')): skip = False
    open(p, 'w', encoding='utf-8').write(''.join(out))
PY
echo "aapt-merge: library R classes cut to their own R.txt, $(du -sh "$ROUT" | cut -f1)"
# framework-res is API 29, so aapt leaves android:lStar out of the styleables whose R.txt lists it;
# Robolectric's framework (API 35) has it: put its id back in each such array, in sorted place, and
# give the indexes anew so that the libraries' <Styleable>_android_lStar fields exist
python3 - "$X" "$ROUT" <<'PY'
import os, re, sys
X, ROUT = sys.argv[1:3]
LSTAR = 0x0101063c
want = set()
for d in os.listdir(X):
    r = os.path.join(X, d, 'R.txt')
    if os.path.exists(r):
        want |= set(re.findall(r'int styleable (\w+)_android_lStar ', open(r, encoding='utf-8').read()))
for d, _, fs in os.walk(ROUT):
    if 'R.java' not in fs: continue
    p = os.path.join(d, 'R.java'); t = open(p, encoding='utf-8').read(); u = t
    for s in want:
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % s, u)
        if not m or ('%s_android_lStar' % s) in u: continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        fields = dict((n, ids[int(i)]) for n, i in re.findall(r'public static final int (%s_\w+) = (\d+);' % s, u))
        fields['%s_android_lStar' % s] = LSTAR
        ids = sorted(ids + [LSTAR])
        u = u.replace(m.group(0), 'public static final int[] %s = { %s };' % (s, ', '.join('0x%08x' % i for i in ids)))
        for n, v in fields.items():
            line = '        public static final int %s = %d;\n' % (n, ids.index(v))
            if re.search(r'public static final int %s = \d+;' % n, u):
                u = re.sub(r'public static final int %s = \d+;' % n, line.strip(), u)
            else:
                u = u.replace('public static final int[] %s = {' % s, line.strip() + '\n        public static final int[] %s = {' % s)
    if u != t: open(p, 'w', encoding='utf-8').write(u)
PY
