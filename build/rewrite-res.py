"""Copies each AAR's res/ folder for Debian's aapt v1 (Android 10), rewriting what it cannot read.

Reads the AAR paths on standard input; argv[1] holds the unpacked AARs, argv[2] receives the copies
with dirs.txt (one res folder a line) and packages.txt (the packages that need an R class).
Rewrites: folders qualified -v30 and above are dropped; <id name/> becomes <item type="id"/>;
styleable attrs of the android: namespace lose their format; percent dimens become items; macros
are expanded; "@id/ becomes "@+id/; android:lStar, unknown to API 29, becomes a private attr."""
import os, re, shutil, sys

src_root, out_root = sys.argv[1], sys.argv[2]
shutil.rmtree(out_root, ignore_errors=True)
os.makedirs(out_root)
libs = []
for line in sys.stdin:
    name = os.path.basename(line.strip())[:-len(".aar")] if line.strip() else None
    if name and os.path.isdir(os.path.join(src_root, name)):
        libs.append(name)

def too_new(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) >= 30

macros, packages, dirs = {}, set(), []
for name in libs:
    base = os.path.join(src_root, name)
    manifest = os.path.join(base, "AndroidManifest.xml")
    if os.path.exists(os.path.join(base, "R.txt")) and os.path.getsize(os.path.join(base, "R.txt")):
        packages.add(re.search(r'package="([^"]+)"', open(manifest).read()).group(1))
    res = os.path.join(base, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    for folder in os.listdir(res):
        if folder.startswith("values") and not too_new(folder):
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()

def expand(text):
    for _ in range(5):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
    return text

def styleable_attr(m):
    attr = m.group(0)
    if 'name="android:lStar"' in attr:
        return '<attr name="android_lStar" format="float"/>'
    return re.sub(r'\s+format="[^"]*"', "", attr)

for name in libs:
    res = os.path.join(src_root, name, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(out_root, name)
    for folder in sorted(os.listdir(res)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(out, folder))
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(out, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
            text = expand(text)
            text = text.replace('"@id/', '"@+id/')
            if folder.startswith("values"):
                text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
                text = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" \1>\2</item>', text)
                text = re.sub(r"<declare-styleable.*?</declare-styleable>",
                              lambda s: re.sub(r'<attr\b[^>]*?name="android:[^"]+"[^>]*?/>', styleable_attr, s.group(0)),
                              text, flags=re.S)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            open(os.path.join(out, folder, f), "w", encoding="utf-8").write(text)
    dirs.append(out)

open(os.path.join(out_root, "dirs.txt"), "w").write("".join(d + "\n" for d in dirs))
open(os.path.join(out_root, "packages.txt"), "w").write("".join(p + "\n" for p in sorted(packages)))
