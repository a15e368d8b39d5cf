#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources) from the project root.

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar (and libs/*.jar)
   into target/classes, its res/ into target/aar-res/<name> with the three rewrites aapt 1 needs.
2. Makes R with Debian's aapt from src/main/res and every AAR's res (target/gen-r, target/resources.ap_).
3. Gathers the sources the build takes into target/src-all: src/main/java less the files named in
   build/excluded-sources.txt, the stand-ins in stubs/, and the generated R classes. The sun.misc
   stand-in is compiled apart, as a patch of the module jdk.unsupported (javac and the tests get
   --patch-module).
4. Writes com/android/tools/test_config.properties so Robolectric loads the app's resources and manifest.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.brasabex.androidv4'
# Own modules whose code reads an R class of their own package; they share the app's resource table.
OWN_R_PACKAGES = ['io.vellenor.anim', 'io.vellenor.common', 'com.tencent.liteav.trtcvoiceroom',
                  'vellenor.lib.baseUI', 'vellenor.lib.rxretrofit', 'rennovel.support.viewhelper']
SOURCE_SUFFIXES = ('.java', '.kt')


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    aar_dir = os.path.join(TARGET, 'aars')
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith('.aar'):
            continue
        base = name[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res_out = os.path.join(TARGET, 'aar-res', base)
            shutil.rmtree(res_out, ignore_errors=True)
            has_res = False
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    extract_jar(aar.read(entry), classes)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    path = os.path.join(res_out, entry[4:])
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    data = aar.read(entry)
                    if entry.endswith('.xml'):
                        data = rewrite_res(entry, data.decode('utf-8')).encode('utf-8')
                    with open(path, 'wb') as f:
                        f.write(data)
                    has_res = True
        if has_res:
            res_dirs.append(res_out)
            packages.append(package)
    return res_dirs, packages


def extract_jar(data, out):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('.class') and not entry.startswith('META-INF/'):
                jar.extract(entry, out)


def rewrite_res(entry, text):
    """The three changes aapt 1 needs in resources written for aapt 2 (AAR copies only)."""
    if '/values' in entry:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    elif entry.startswith('res/layout'):
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, 'gen-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = [p for p in dict.fromkeys(packages + OWN_R_PACKAGES) if p != APP_PACKAGE]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_'),
            '--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    return gen


def excluded():
    path = os.path.join(ROOT, 'build', 'excluded-sources.txt')
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith('#')}


def gather_sources(gen):
    out = os.path.join(TARGET, 'src-all')
    shutil.rmtree(out, ignore_errors=True)
    skip = excluded()
    roots = [('src/main/java', True)]
    if os.path.isdir('stubs'):
        roots += [(os.path.join('stubs', d), False) for d in sorted(os.listdir('stubs'))
                  if os.path.isdir(os.path.join('stubs', d)) and d != 'sun-misc']
    for root, own in roots:
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not f.endswith(SOURCE_SUFFIXES):
                    continue
                src = os.path.join(dirpath, f)
                if own and src in skip:
                    continue
                rel = os.path.relpath(src, root)
                dst = os.path.join(out, rel)
                if os.path.exists(dst):
                    sys.exit('prepare.py: %s stands twice (%s)' % (rel, src))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    for dirpath, _, files in os.walk(gen):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), gen)
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, f), dst)


def write_test_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def compile_sun_misc():
    """The sun.misc stand-in is compiled on its own into a patch of the JDK module jdk.unsupported."""
    out = os.path.join(TARGET, 'patch-jdk.unsupported')
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join('stubs', 'sun-misc')
    files = [os.path.join(d, f) for d, _, fs in os.walk(src) for f in fs if f.endswith('.java')]
    subprocess.run(['javac', '--release', '17', '--patch-module', 'jdk.unsupported=' + src, '-d', out] + files, check=True)


def main():
    compile_sun_misc()
    res_dirs, packages = unpack_aars()
    gen = run_aapt(res_dirs, packages)
    gather_sources(gen)
    write_test_config()


if __name__ == '__main__':
    main()
