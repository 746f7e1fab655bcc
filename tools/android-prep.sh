#!/usr/bin/env bash
# Maven runs this at generate-sources (pom.xml): links the sources that build-includes.txt names into
# target/src-included, unpacks the AARs' classes, and runs aapt v1 for every R class and the resource apk.
set -euo pipefail; cd "$(dirname "$0")/.."
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target; AAR=$T/aar; GEN=$T/generated-sources/aapt; OUT=$T/android; SRC=$T/src-included
mkdir -p "$AAR" "$GEN" "$OUT" "$T/classes" "$T/test-classes"
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "$tool missing" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing" >&2; exit 1; }

# Sources: each line of build-includes.txt is a file or folder under src/main/java (or stubs/, written "stubs/…");
# a line "-path" leaves that file or folder out again; "#" starts a comment.
rm -rf "$SRC"; mkdir -p "$SRC"
python3 - "$SRC" <<'PY'
import os, sys
src = sys.argv[1]; inc, exc = [], []
for line in open('build-includes.txt'):
    line = line.split('#', 1)[0].strip()
    if not line: continue
    (exc if line.startswith('-') else inc).append(line.lstrip('-'))
def files(p):
    base, rel = ('stubs', p[len('stubs/'):]) if p.startswith('stubs/') else ('src/main/java', p)
    full = os.path.join(base, rel)
    if os.path.isfile(full): yield base, rel; return
    for d, _, fs in os.walk(full):
        for f in fs:
            if f.endswith(('.java', '.kt')): yield base, os.path.relpath(os.path.join(d, f), base)
out = {}
for p in inc:
    for base, rel in files(p): out[rel] = base
for p in exc:
    for base, rel in files(p): out.pop(rel, None)
for rel, base in out.items():
    dst = os.path.join(src, rel); os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.abspath(os.path.join(base, rel)), dst)
print(f'android-prep: {len(out)} source files in the build')
PY

explode() {  # AAR_FILE CLASSES_DIR
  local aar=$1 classes=$2 d=$AAR/$(basename "$1" .aar)
  if [ ! -e "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || [ $? -eq 11 ]
    # aapt v1 rejects the <id name="x"/> shorthand
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    touch "$d/.done"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]
  done
}
for a in "$T"/aar-files/main/*.aar; do explode "$a" "$T/classes"; done
for a in "$T"/aar-files/test/*.aar; do [ -e "$a" ] && explode "$a" "$T/test-classes"; done
res_args=(-S src/main/res); pkgs=()
for a in "$T"/aar-files/main/*.aar; do
  d=$AAR/$(basename "$a" .aar)
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1); [ -n "$p" ] && pkgs+=("$p")
done
# The R classes the program's own code imports, besides the manifest's package
pkgs+=(com.pririnex.mobileapp org.lanraro.sdk org.lanraro.bellchatsdk ir.cyvaria.libcharge app.lib.core shared.modules.charge
       app app.charge app.charge.base app.charge.ui app.client.core app.resources)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" --extra-packages "$extra" -J "$GEN" -F "$OUT/resources.ap_"
