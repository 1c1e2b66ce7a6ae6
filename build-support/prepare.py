#!/usr/bin/env python3
"""Prepares what the compilers and Robolectric read; Maven runs it in generate-sources (pom.xml).

1. Each AAR that maven-dependency-plugin lists (target/aar-paths.txt, aar-test-paths.txt) is unpacked
   into target/aar (aar-test); its classes (classes.jar and libs/*.jar) go into target/aar-classes
   (aar-test-classes), with every META-INF/*.kotlin_module kept under its own name: Kotlin's
   top-level functions need them. target/classes (test-classes) starts each build as a linked copy of
   those, so that no class of an earlier compile stays behind there.
2. Each AAR's res is rewritten for Debian's aapt (AAPT1) into target/aar-res, and aapt makes R for
   com.tortefen.android, app and every library package from src/main/res and those res dirs, and
   packages the resources into target/resources.ap_ for Robolectric (test_config.properties).
3. The sources of src/main/java, less those named in build-support/not-yet-built.txt, are linked
   into target/src, the source root that pom.xml compiles.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MAX_API = 29  # the API level of Debian's framework-res.apk
SRC = os.path.join(ROOT, 'src', 'main', 'java')
EXCLUDED = os.path.join(ROOT, 'build-support', 'not-yet-built.txt')


def aars(folder):
    """Unpacks the AARs listed in target/<folder>-paths.txt into target/<folder>/<group>_<artifact>."""
    listing = os.path.join(T, folder + '-paths.txt')
    paths = open(listing).read().strip().split(os.pathsep) if os.path.exists(listing) else []
    result = []
    for p in sorted(x for x in paths if x):
        version_dir = os.path.dirname(p)
        artifact_dir = os.path.dirname(version_dir)
        group = os.path.relpath(os.path.dirname(artifact_dir), os.path.expanduser('~/.m2/repository'))
        name = group.replace(os.sep, '.') + '_' + os.path.basename(artifact_dir)
        dest = os.path.join(T, folder, name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(p) as z:
                z.extractall(dest + '.tmp')
            os.rename(dest + '.tmp', dest)
        result.append(dest)
    return result


def manifest_package(aar):
    m = os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8', errors='replace').read())
    return found.group(1) if found else None


def unpack_classes(aar, dest):
    stamp = os.path.join(T, 'aar-stamps', os.path.basename(aar) + '.classes')
    if os.path.exists(stamp):
        return
    jars = [os.path.join(aar, 'classes.jar')]
    libs = os.path.join(aar, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, n) for n in sorted(os.listdir(libs)) if n.endswith('.jar')]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name.endswith('/'):
                    continue
                if name.startswith('META-INF/'):
                    if name.endswith('.kotlin_module'):
                        out = os.path.join(dest, 'META-INF', os.path.basename(aar) + '__' + os.path.basename(name))
                    else:
                        continue
                else:
                    out = os.path.join(dest, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with z.open(name) as src, open(out, 'wb') as o:
                    shutil.copyfileobj(src, o)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()


# --- AAPT2-only syntax rewritten for AAPT1 -------------------------------------------------------
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
# platform attributes newer than MAX_API that library res name; AAPT1 can't resolve them
NEW_ATTRS = ('lStar', 'fontVariationSettings', 'ttcIndex', 'dialogCornerRadius', 'fontProviderSystemFontFamily')
# in a declare-styleable each becomes a local attr android_<name>, so that the libraries' compiled code still finds
# R.styleable.<Styleable>_android_<name> (never set: AAPT1 drops the attribute from the XML that names it)
NEW_ATTR_FORMATS = {'lStar': 'float', 'fontVariationSettings': 'string', 'ttcIndex': 'integer',
                    'dialogCornerRadius': 'dimension', 'fontProviderSystemFontFamily': 'string'}


def fix_styleables(txt):
    def one(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\s+name="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', one, txt, flags=re.S)


def fix_res(res_dirs, out):
    macros = {}
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml') and '/values' in root:
                    for m in MACRO.finditer(open(os.path.join(root, f), encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()
    result = []
    for d in res_dirs:
        dst = os.path.join(out, os.path.basename(os.path.dirname(d)), 'res')
        result.append(dst)
        if os.path.isdir(dst):
            if not newer(dst, [os.path.abspath(__file__)]):
                continue
            shutil.rmtree(dst)

        def too_new(src, names, top=d):
            return [n for n in names if src == top and any(int(x) > MAX_API for x in re.findall(r'-v(\d+)(?:-|$)', n))]
        shutil.copytree(d, dst, ignore=too_new)
        for root, _, files in os.walk(dst):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(root, f)
                try:
                    t = open(p, encoding='utf-8').read()
                except UnicodeDecodeError:
                    continue
                o = t
                if '/values' in root:
                    t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                    t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                    t = MACRO.sub('', t)
                    t = fix_styleables(t)
                    t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)\s*</dimen>',
                               r'<item name="\1" type="dimen" format="float">\2</item>', t)
                    t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%p?)\s*</dimen>',
                               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                    t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
                    t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
                if '/layout' in root:
                    t = t.replace('"@id/', '"@+id/')
                for _ in range(5):
                    t2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
                    if t2 == t:
                        break
                    t = t2
                for a in NEW_ATTRS:
                    t = re.sub(r'\s(android|app):%s="[^"]*"' % a, '', t)
                    if '/values' in root:
                        t = re.sub(r'<attr\s+name="android:%s"\s*/>' % a,
                                   '<attr name="android_%s" format="%s"/>' % (a, NEW_ATTR_FORMATS[a]), t)
                        t = re.sub(r'\s*<item\s+name="android:%s">[^<]*</item>' % a, '', t)
                if t != o:
                    open(p, 'w', encoding='utf-8').write(t)
    return result


def newer(target, sources):
    """True when target is missing or older than any file under sources."""
    if not os.path.exists(target):
        return True
    t = os.path.getmtime(target)
    for s in sources:
        if os.path.isfile(s) and os.path.getmtime(s) > t:
            return True
        for root, dirs, files in os.walk(s):
            if os.path.getmtime(root) > t or any(os.path.getmtime(os.path.join(root, f)) > t for f in files):
                return True
    return False


def run_aapt(main_aars):
    res_dirs, packages = [], ['app']
    for aar in main_aars:
        pkg = manifest_package(aar)
        if not pkg or pkg.startswith(('android.support', 'android.arch')):
            continue  # the old support library's res would clash with AndroidX's
        packages.append(pkg)
        if os.path.isdir(os.path.join(aar, 'res')) and os.listdir(os.path.join(aar, 'res')):
            res_dirs.append(os.path.join(aar, 'res'))
    fixed = fix_res(res_dirs, os.path.join(T, 'aar-res'))
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    gen = os.path.join(T, 'generated-sources', 'r')
    apk = os.path.join(T, 'resources.ap_')
    if not newer(apk, [app_res, assets, manifest, os.path.abspath(__file__)]):
        return
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', gen, '-M', manifest, '-I', FRAMEWORK, '-F', apk,
           '--extra-packages', ':'.join(sorted(set(packages)))]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in fixed:
        cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        if os.path.exists(apk):
            os.remove(apk)
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')


def link_sources():
    excluded = set()
    if os.path.exists(EXCLUDED):
        excluded = {l.strip() for l in open(EXCLUDED) if l.strip() and not l.startswith('#')}
    out = os.path.join(T, 'src')
    if os.path.isdir(out):
        shutil.rmtree(out)
    for root, _, files in os.walk(SRC):
        for f in files:
            p = os.path.join(root, f)
            rel = os.path.relpath(p, SRC)
            if rel in excluded or not f.endswith(('.kt', '.java')):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            try:
                os.link(p, dst)
            except OSError:
                shutil.copy2(p, dst)


def fresh_copy(src, dest):
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    shutil.copytree(src, dest, copy_function=os.link)


def main():
    main_aars, test_aars = aars('aar'), aars('aar-test')
    for a in main_aars:
        unpack_classes(a, os.path.join(T, 'aar-classes'))
    for a in test_aars:
        unpack_classes(a, os.path.join(T, 'aar-test-classes'))
    fresh_copy(os.path.join(T, 'aar-classes'), os.path.join(T, 'classes'))
    fresh_copy(os.path.join(T, 'aar-test-classes'), os.path.join(T, 'test-classes'))
    run_aapt(main_aars)
    link_sources()
    tools = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=com.tortefen.android\n')


if __name__ == '__main__':
    main()
