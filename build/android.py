#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

There is no Android SDK here: Maven lists the AARs (target/aars.txt, target/test-aars.txt), this
script unpacks their classes onto the class path, links the app's and the AARs' resources with
Debian's aapt 1 into target/resources.ap_ (read by Robolectric), and writes each library's R class
from aapt's symbols. The app's hand-kept R.java stays: a generated public.xml pins its numbers.
"""
import io
import os
import re
import shutil
import subprocess
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
T = 'target'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def aar_list(name):
    with open(os.path.join(T, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_classes(aars, dest):
    """classes.jar and libs/*.jar of each AAR, unzipped into dest (module-info and MANIFEST.MF left out)."""
    stamp = os.path.join(dest, '.aars')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
        return
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for jar in z.namelist():
                if jar != 'classes.jar' and not (jar.startswith('libs/') and jar.endswith('.jar')):
                    continue
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                    for e in j.infolist():
                        n = e.filename
                        if e.is_dir() or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class'):
                            continue
                        out = os.path.join(dest, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(j.read(e))
    os.makedirs(dest, exist_ok=True)
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r' android:attr/(\w+):', out))


def drop_unknown_android_attrs(text, known):
    """Removes android: attributes, style items and styleable attrs that Android 10 doesn't know."""
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    text = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def fix_values(text):
    """Rewrites what only aapt2 knows into aapt 1's forms."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr (format="[^"]*" )?name="(android:\w+)"( format="[^"]*")?', r'<attr name="\2"', text)

    def dedupe(m):
        seen = set()

        def one(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr name="[^"]+"[^>]*?(/>|>.*?</attr>)', one, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def version_too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def copy_aar_res(aar, dest, known):
    """The AAR's res, rewritten for aapt 1; returns (package, R.txt text) or None without res."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
        files = [n for n in names if n.startswith('res/') and not n.endswith('/')
                 and not version_too_new(n.split('/')[1])]
        if not files:
            return package, rtxt, False
        texts = {n: z.read(n) for n in files}
    macros = {}
    for n, data in texts.items():
        if n.endswith('.xml') and n.split('/')[1].startswith('values'):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', data.decode()):
                macros[name] = value
    for n, data in texts.items():
        out = os.path.join(dest, n[len('res/'):])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if n.endswith('.xml'):
            text = data.decode()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
            if n.split('/')[1].startswith('values'):
                text = fix_values(text)
            data = drop_unknown_android_attrs(text, known).encode()
        with open(out, 'wb') as f:
            f.write(data)
    return package, rtxt, True


def app_res(dest):
    """The app's res, with navigation moved to aapt 1's free 'transition' type."""
    shutil.copytree('src/main/res', dest)
    for folder in os.listdir(dest):
        if folder.startswith('navigation'):
            os.rename(os.path.join(dest, folder), os.path.join(dest, folder.replace('navigation', 'transition')))
    for root, _, files in os.walk(dest):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(root, f)
                text = open(p, encoding='utf-8').read()
                if '@navigation/' in text:
                    open(p, 'w', encoding='utf-8').write(text.replace('@navigation/', '@transition/'))


def app_resources(res):
    """(type, name) of every resource the app's res defines."""
    found = set()
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(res, folder)):
            text = open(os.path.join(res, folder, f), encoding='utf-8').read() if f.endswith('.xml') else ''
            found.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
            if kind != 'values':
                found.add((kind, f.split('.')[0]))
                continue
            for tag, name in re.findall(r'<(string|plurals|color|style|dimen|bool|integer|array|string-array)\s+name="([^"]+)"', text):
                found.add(({'string-array': 'array'}.get(tag, tag), name))
            for kind2, name in re.findall(r'<item type="(\w+)" name="([^"]+)"', text):
                found.add((kind2, name))
    return found


def public_xml(res):
    """Pins every app resource that R.java names to R.java's number."""
    defined = {(t, n.replace('.', '_')): n for t, n in app_resources(res)}
    lines, missing = [], []
    kind = None
    for line in open('src/main/java/mu/lakazagri/R.java'):
        m = re.search(r'class (\w+) \{', line)
        if m and m.group(1) != 'R':
            kind = {'navigation': 'transition'}.get(m.group(1), m.group(1))
        m = re.search(r'int (\w+) = (\d+);', line)
        if m:
            name = defined.get((kind, m.group(1)))
            if name is None:
                missing.append(kind + '/' + m.group(1))
            else:
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(m.group(2))))
    with open(os.path.join(res, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    if missing:
        print('android.py: R.java fields with no resource:', ' '.join(missing))


def forward_ids(dirs, dest):
    """Declares every @id/ that any res folder names, so aapt 1 accepts forward references."""
    ids = set()
    for d in dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    ids.update(re.findall(r'"@\+?id/(\w+)"', open(os.path.join(root, f), encoding='utf-8').read()))
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')


def parse_symbols(text):
    """R.txt lines -> {(type, name): (java type, value)}, in order."""
    out = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def library_r(package, wanted, linked, dest):
    """R for one library package: its own symbols, numbered as aapt linked them (0 if dropped)."""
    classes = {}
    for (kind, name), (jtype, _) in wanted.items():
        value = linked.get((kind, name))
        if value is None and kind == 'styleable' and '_android_' in name:
            value = linked.get((kind, name.replace('_android_', '_')))
        value = value[1] if value else ('{ }' if jtype == 'int[]' else '0')
        classes.setdefault(kind, []).append('    public static %s %s = %s;' % (jtype, name, value))
    path = os.path.join(dest, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind, fields in sorted(classes.items()):
            f.write('  public static final class %s {\n%s\n  }\n' % (kind, '\n'.join(fields)))
        f.write('}\n')


def main():
    compile_aars = aar_list('aars.txt')
    test_aars = [a for a in aar_list('test-aars.txt') if a not in compile_aars]
    unpack_classes(compile_aars, os.path.join(T, 'classes'))
    unpack_classes(test_aars, os.path.join(T, 'test-classes'))

    work = os.path.join(T, 'android')
    shutil.rmtree(work, ignore_errors=True)
    known = framework_attrs()
    app = os.path.join(work, 'app-res')
    app_res(app)
    public_xml(app)
    res_dirs, symbols = [app], {}
    for aar in compile_aars:
        dest = os.path.join(work, 'aar-res', os.path.basename(aar)[:-4])
        package, rtxt, has_res = copy_aar_res(aar, dest, known)
        if has_res:
            res_dirs.append(dest)
        if rtxt.strip() and package != 'androidx.recyclerview':
            symbols.setdefault(package, {}).update(parse_symbols(rtxt))
    forward_ids(res_dirs, os.path.join(work, 'ids'))
    res_dirs.append(os.path.join(work, 'ids'))

    manifest = os.path.join(work, 'AndroidManifest.xml')
    with open(manifest, 'w') as f:
        f.write(drop_unknown_android_attrs(open('src/main/AndroidManifest.xml').read(), known))
    gen = os.path.join(work, 'aapt-r')
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--no-crunch',
           '-M', manifest, '-I', FRAMEWORK, '-F', os.path.join(T, 'resources.ap_'),
           '-J', gen, '--output-text-symbols', gen]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)

    linked = parse_symbols(open(os.path.join(gen, 'R.txt')).read())
    out = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(out, ignore_errors=True)
    for package, wanted in symbols.items():
        library_r(package, wanted, linked, out)


if __name__ == '__main__':
    main()
