#!/usr/bin/env python3
"""Android build step that Maven can't do: called by pom.xml with the build folder (target/).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aar; their classes.jar and
   libs/*.jar go into target/classes, so both compilers and the tests see them.
2. Filters each AAR's res for Debian's aapt (v1, API 29) and links them with src/main/res and
   src/main/AndroidManifest.xml into R classes (app and library packages) and resources.ap_.
3. Adds the R fields that the AARs' R.txt declare but the filtered link dropped.
4. Generates the ViewBinding classes of src/main/res/layout (what the Android build's viewBinding
   option does): com.pelrano.pelrano.databinding.<Layout>Binding with a public field for each view
   that has an id (document order), root, inflate(...) and bind(View).
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def unpack(target):
    aar_dir = os.path.join(target, "aar")
    out = os.path.join(target, "aar-x")
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(out, name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
        libs.append(dest)
    stamp = os.path.join(classes, ".aar-classes")
    if not os.path.exists(stamp):
        for lib in libs:
            for jar in [os.path.join(lib, "classes.jar")] + glob.glob(os.path.join(lib, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            if (info.filename.endswith((".class", ".kotlin_module"))
                                    or not info.filename.startswith("META-INF/")):
                                z.extract(info, classes)
        open(stamp, "w").close()
    return libs


def api_of(folder):
    m = re.search(r"-v(\d+)(?:$|-)", folder)
    return int(m.group(1)) if m else 0


def filter_values(text, macros):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*(-?[\d.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<item\s+name="android:lStar">[^<]*</item>', "", text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', "", text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def filter_res(src, dest, macros):
    for folder in sorted(os.listdir(src)):
        if api_of(folder) > MAX_API:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            s = os.path.join(src, folder, f)
            d = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            if folder.startswith("values"):
                text = filter_values(text, macros)
            else:
                text = expand_macros(text, macros)
                text = re.sub(r'"@id/', '"@+id/', text)
            open(d, "w", encoding="utf-8").write(text)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()
    return macros


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def link(target, libs, gen):
    res_out = os.path.join(target, "aar-res")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    with_res = [l for l in libs if os.path.isdir(os.path.join(l, "res")) and os.listdir(os.path.join(l, "res"))]
    res_dirs, packages = [os.path.join(res_out, os.path.basename(l)) for l in with_res], []
    todo = [(l, d) for l, d in zip(with_res, res_dirs) if not os.path.isdir(d)]
    if todo:
        macros = collect_macros([os.path.join(l, "res") for l in with_res])
        for lib, dest in todo:
            filter_res(os.path.join(lib, "res"), dest + ".tmp", macros)
            os.rename(dest + ".tmp", dest)
    for lib in libs:
        pkg = package_of(os.path.join(lib, "AndroidManifest.xml"))
        if pkg and os.path.exists(os.path.join(lib, "R.txt")) and pkg not in packages:
            packages.append(pkg)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    ap = os.path.normpath(os.path.join(gen, "..", "resources.ap_"))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-J", gen, "--extra-packages", ":".join(packages), "-F", ap]
    subprocess.run(cmd, check=True)
    for lib in libs:
        pkg = package_of(os.path.join(lib, "AndroidManifest.xml"))
        rtxt = os.path.join(lib, "R.txt")
        if pkg and os.path.exists(rtxt):
            add_missing(os.path.join(gen, *pkg.split("."), "R.java"), rtxt)
    if gen != os.path.join(target, "generated-sources", "r"):
        return
    cfg = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, ap, package_of(manifest)))


def add_missing(rjava, rtxt):
    """Fields that the library's R.txt declares and the filtered link left out, with unused ids."""
    if not os.path.exists(rjava):
        return
    src = open(rjava, encoding="utf-8").read()
    have = {}
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", src, re.S):
        have[m.group(1)] = set(re.findall(r"public static (?:final )?int(?:\[\])? (\w+)", m.group(2)))
    extra = {}
    next_id = 0x7f7f0000
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if name in have.get(typ, set()):
            continue
        if kind == "int[]":
            decl = "public static final int[] %s = new int[0];" % name
        elif typ == "styleable":
            decl = "public static final int %s = %d;" % (name, 0x7fff)
        else:
            decl = "public static final int %s = 0x%x;" % (name, next_id)
            next_id += 1
        extra.setdefault(typ, []).append(decl)
        have.setdefault(typ, set()).add(name)
    for typ, decls in extra.items():
        body = "\n".join("        " + d for d in decls)
        if re.search(r"public static final class %s \{" % typ, src):
            src = src.replace("public static final class %s {" % typ, "public static final class %s {\n%s" % (typ, body), 1)
        else:
            src = src.rstrip()[:-1] + "    public static final class %s {\n%s\n    }\n}\n" % (typ, body)
    open(rjava, "w", encoding="utf-8").write(src)


ANDROID = "{http://schemas.android.com/apk/res/android}"
WIDGET_PACKAGES = {"View": "android.view", "ViewGroup": "android.view", "ViewStub": "android.view",
                   "SurfaceView": "android.view", "TextureView": "android.view", "WebView": "android.webkit"}


def camel(name, upper=False):
    parts = [p for p in re.split(r"[_\W]+", name) if p]
    s = "".join(p[:1].upper() + p[1:] for p in parts)
    return s if upper else s[:1].lower() + s[1:]


def view_type(tag):
    if "." in tag:
        return tag
    if tag in ("fragment", "androidx.fragment.app.FragmentContainerView"):
        return "androidx.fragment.app.FragmentContainerView"
    return WIDGET_PACKAGES.get(tag, "android.widget") + "." + tag


def bindings(package, res, out):
    layouts = {}
    for f in sorted(glob.glob(os.path.join(res, "layout", "*.xml"))):
        layouts[os.path.basename(f)[:-4]] = ET.parse(f).getroot()
    for name, root in layouts.items():
        cls = camel(name, True) + "Binding"
        fields = []
        for el in root.iter():
            vid = el.get(ANDROID + "id")
            if not vid or "/" not in vid:
                continue
            if el.tag == "include":
                inc = el.get("layout").split("/")[-1]
                typ, expr = camel(inc, True) + "Binding", camel(inc, True) + "Binding.bind(%s)"
            else:
                typ, expr = view_type(el.tag), "(%s) %%s" % view_type(el.tag)
            fields.append((camel(vid.split("/")[-1]), vid.split("/")[-1], typ, expr))
        rtype = view_type(root.tag)
        lines = ["// Generated by build/android.py from res/layout/%s.xml (the Android build's view binding)." % name,
                 "package %s.databinding;" % package, "",
                 "import android.view.LayoutInflater;", "import android.view.View;", "import android.view.ViewGroup;",
                 "import androidx.viewbinding.ViewBinding;", "import androidx.viewbinding.ViewBindings;",
                 "import %s.R;" % package, "",
                 "public final class %s implements ViewBinding {" % cls,
                 "    public final %s root;" % rtype]
        lines += ["    public final %s %s;" % (t, n) for n, _, t, _ in fields]
        params = ", ".join(["%s root" % rtype] + ["%s %s" % (t, n) for n, _, t, _ in fields])
        lines += ["", "    public %s(%s) {" % (cls, params), "        this.root = root;"]
        lines += ["        this.%s = %s;" % (n, n) for n, _, _, _ in fields]
        lines += ["    }", "", "    @Override", "    public %s getRoot() {" % rtype, "        return root;", "    }", "",
                  "    public static %s inflate(LayoutInflater inflater) {" % cls,
                  "        return inflate(inflater, null, false);", "    }", "",
                  "    public static %s inflate(LayoutInflater inflater, ViewGroup parent) {" % cls,
                  "        return inflate(inflater, parent, false);", "    }", "",
                  "    public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {" % cls,
                  "        View view = inflater.inflate(R.layout.%s, parent, false);" % name,
                  "        if (attachToParent) {", "            parent.addView(view);", "        }",
                  "        return bind(view);", "    }", "",
                  "    public static %s bind(View view) {" % cls]
        args = []
        for n, rid, t, expr in fields:
            if t.endswith("Binding"):
                lines.append("        View %sView = ViewBindings.findChildViewById(view, R.id.%s);" % (n, rid))
                lines.append("        if (%sView == null) throw new NullPointerException(\"Missing required view with ID: %s\");" % (n, rid))
                args.append(t + ".bind(%sView)" % n)
            else:
                lines.append("        %s %s = ViewBindings.findChildViewById(view, R.id.%s);" % (t, n, rid)
                             if rid != (root.get(ANDROID + "id") or "").split("/")[-1]
                             else "        %s %s = (%s) view;" % (t, n, t))
                lines.append("        if (%s == null) throw new NullPointerException(\"Missing required view with ID: %s\");" % (n, rid))
                args.append(n)
        lines += ["        return new %s(%s);" % (cls, ", ".join(["(%s) view" % rtype] + args)), "    }", "}", ""]
        d = os.path.join(out, *package.split("."), "databinding")
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, cls + ".java"), "w").write("\n".join(lines))


def main():
    target = os.path.abspath(sys.argv[1])
    gen = sys.argv[2] if len(sys.argv) > 2 else os.path.join(target, "generated-sources", "r")
    libs = unpack(target)
    link(target, libs, gen)
    bindings("com.pelrano.pelrano", os.path.join(ROOT, "src", "main", "res"), gen)


if __name__ == "__main__":
    main()
