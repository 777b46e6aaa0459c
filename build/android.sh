#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run in generate-sources:
#  - merges the AARs' classes (classes.jar, libs/*.jar) into <buildDir>/android-libs.jar, which the
#    POM puts on every class path;
#  - links the app's res with the AARs' res through Debian's aapt against framework-res.apk,
#    writing R for the app's packages and for every library package into
#    <buildDir>/generated-sources/r and the linked resources into <buildDir>/resources.ap_;
#  - tells Robolectric where they are (com/android/tools/test_config.properties on the test
#    class path).
# Usage: android.sh <buildDir> <AndroidManifest.xml> <res dir>
set -euo pipefail
out=$1
manifest=$2
res=$3
aars=$out/aars
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"

# Each AAR unpacked beside itself, and the classes of all of them (classes.jar, libs/*.jar) merged
# into android-libs.jar, once per set of AARs.
if [ ! -f "$out/android-libs.stamp" ] || [ -n "$(find "$aars" -newer "$out/android-libs.stamp" -name '*.aar')" ]; then
	python3 - "$aars" "$out/android-libs.jar" <<'PY'
import glob, os, sys, zipfile
aars, libs = sys.argv[1], sys.argv[2]
seen = set()
with zipfile.ZipFile(libs + ".tmp", "w", zipfile.ZIP_DEFLATED) as out:
	for aar in sorted(glob.glob(aars + "/*.aar")):
		target = aar[:-len(".aar")]
		with zipfile.ZipFile(aar) as z:
			z.extractall(target)
		for jar in [target + "/classes.jar"] + sorted(glob.glob(target + "/libs/*.jar")):
			if not os.path.exists(jar):
				continue
			with zipfile.ZipFile(jar) as j:
				for name in j.namelist():
					if name.endswith((".class", ".kotlin_module")) and name not in seen:
						seen.add(name)
						out.writestr(name, j.read(name))
os.replace(libs + ".tmp", libs)
PY
	touch "$out/android-libs.stamp"
fi

# Library packages (each reads its own R) and their res dirs.
packages=com.evlera.android.mvvm
res_args=()
for dir in "$aars"/*/; do
	[ -f "$dir/AndroidManifest.xml" ] || continue
	pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
	[ -n "$pkg" ] && packages="$packages:$pkg"
	[ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
	-M "$manifest" -S "$res" "${res_args[@]}" -I "$framework" \
	--extra-packages "$packages" \
	-J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.evlera.android.vsb
PROPS
