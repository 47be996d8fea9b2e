#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java into target/src-included, less the paths that build/left-out.txt lists.
2. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes, its res/ is compiled by aapt2.
3. Links the AARs' resources and src/main/res with src/main/AndroidManifest.xml into
   target/resources.ap_ and writes R.java for every library package and for the project's
   packages that import an R (R_PACKAGES below), keeping the ids in build/stable-ids.txt.
4. Writes io.brasarel.app.BuildConfig from build/buildconfig.txt.
5. Writes the Robolectric test config (com/android/tools/test_config.properties).
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
SRC = os.path.join(BASE, "src", "main", "java")
INCLUDED = os.path.join(T, "src-included")
AARS = os.path.join(T, "aars")
UNPACKED = os.path.join(T, "aar-unpacked")
COMPILED = os.path.join(T, "res-compiled")
R_OUT = os.path.join(T, "generated-sources", "r")
CLASSES = os.path.join(T, "classes")
RES = os.path.join(BASE, "src", "main", "res")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
STABLE_IDS = os.path.join(BASE, "build", "stable-ids.txt")

# The project's packages that import an R class: aapt2 writes the same R into each.
R_PACKAGES = [
    "io.brasarel.app", "io.brasarel.editor.ui", "io.brasarel.messaging.ui", "io.brasarel.chat_ui",
    "io.brasarel.components", "io.brasarel.details", "io.brasarel.base", "io.brasarel.sdk",
    "io.brasarel.in_app_review.ui", "io.brasarel.iam.ui", "io.brasarel.img_viewer.ui",
    "io.brasarel.video_player", "io.brasarel.promotions.ui", "io.brasarel.abuse_reports.ui",
    "com.brasarel.reactions", "com.evtaza.media_picker", "io.kit.ui", "io.kit.uimessages",
    "io.kit.media_picker", "io.brasarel.tooltip", "io.brasarel.picker", "io.brasarel.media_picker",
    "io.brasarel.profile.ui",
]


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(" ".join(cmd)[:2000] + "\n" + r.stdout + r.stderr)
        sys.exit(r.returncode)
    return r.stdout


def left_out_patterns():
    pats = []
    with open(os.path.join(BASE, "build", "left-out.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                pats.append(line)
    return pats


def is_left_out(rel, pats):
    for p in pats:
        if p.endswith("/**"):
            if rel.startswith(p[:-2]):
                return True
        elif fnmatch.fnmatchcase(rel, p):
            return True
    return False


def copy_sources():
    pats = left_out_patterns()
    shutil.rmtree(INCLUDED, ignore_errors=True)
    for root, _, files in os.walk(SRC):
        for name in files:
            if not name.endswith((".kt", ".java")):
                continue
            path = os.path.join(root, name)
            rel = os.path.relpath(path, SRC).replace(os.sep, "/")
            if is_left_out(rel, pats):
                continue
            dest = os.path.join(INCLUDED, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def prepare_res(res):
    """Fits an AAR's res/ to Debian's aapt2 and the API 33 framework that it links against:
    drops folders for API 34 and later (they name framework resources that API 33 lacks) and,
    as that aapt2 predates <macro>, puts each macro's value where it is referenced."""
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 34:
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(r, n) for r, _, ns in os.walk(res) for n in ns if n.endswith(".xml")]
    macros = {}
    for f in files:
        macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
    if not macros:
        return
    ref = re.compile(r"@macro/([A-Za-z0-9_.]+)")
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = ref.sub(lambda m: macros[m.group(1)], MACRO.sub("", text))
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def unpack_aars():
    """Returns (compiled res zips, library packages)."""
    zips, packages = [], []
    os.makedirs(COMPILED, exist_ok=True)
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        out = os.path.join(UNPACKED, name)
        done = os.path.join(out, ".done")
        if not os.path.exists(done):
            shutil.rmtree(out, ignore_errors=True)
            zipfile.ZipFile(os.path.join(AARS, aar)).extractall(out)
            open(done, "w").close()
        marker = os.path.join(CLASSES, ".aar-" + name)
        if not os.path.exists(marker):
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            if info.filename.upper().startswith("META-INF/MANIFEST"):
                                continue
                            z.extract(info, CLASSES)
            os.makedirs(CLASSES, exist_ok=True)
            open(marker, "w").close()
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(COMPILED, name + ".zip")
            if not os.path.exists(z):
                prepare_res(res)
                run(["aapt2", "compile", "--dir", res, "-o", z])
            zips.append(z)
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read())
            if m:
                packages.append(m.group(1))
    return zips, packages


def framework_apk():
    apk = os.path.join(T, "framework", "android-13-res.apk")
    if not os.path.exists(apk):
        with zipfile.ZipFile(os.path.join(T, "framework", "android-all-13.jar")) as src, \
                zipfile.ZipFile(apk, "w") as dst:
            for n in ("AndroidManifest.xml", "resources.arsc"):
                dst.writestr(n, src.read(n))
    return apk


def link(zips, packages):
    app_zip = os.path.join(T, "res-compiled-app.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run(["aapt2", "compile", "--dir", RES, "-o", app_zip])
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    extra = sorted(set(packages + R_PACKAGES) - {"io.brasarel.app"})
    cmd = ["aapt2", "link", "-I", framework_apk(), "--manifest", MANIFEST, "--auto-add-overlay",
           "--java", R_OUT, "--extra-packages", ":".join(extra), "-o", os.path.join(T, "resources.ap_")]
    if os.path.exists(STABLE_IDS):
        cmd += ["--stable-ids", STABLE_IDS]
    for z in zips:
        cmd += ["-R", z]
    cmd += [app_zip]
    run(cmd)


def build_config():
    fields = []
    for line in open(os.path.join(BASE, "build", "buildconfig.txt")):
        line = line.split("#", 1)[0].strip()
        if line:
            fields.append("  public static final %s;" % line)
    d = os.path.join(R_OUT, "io", "brasarel", "app")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "BuildConfig.java"), "w") as f:
        f.write("package io.brasarel.app;\n\npublic final class BuildConfig {\n"
                "  public enum AppLoginMode { free, enterprise, regular, sso }\n\n"
                + "\n".join(fields) + "\n}\n")


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=io.brasarel.app\n")


if __name__ == "__main__":
    copy_sources()
    zips, packages = unpack_aars()
    link(zips, packages)
    build_config()
    test_config()
