#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AAR dependencies onto the class paths,
# merges their manifest entries into the app's manifest, and runs aapt once for R (the app's and every
# library package's) and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=org.jaldelia.app
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() packages=() entries="" permissions=""
for f in "$T"/aars/test/*.aar; do
  name=$(basename "$f" .aar); d="$T/aar/$name"
  mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  out="$T/classes"; [ -e "$T/aars/main/$name.aar" ] || out="$T/test-classes"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"; done
  [ "$out" = "$T/classes" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
  [ -s "$d/R.txt" ] && packages+=("$pkg")
  entries+=$(perl -0777 -ne 's/\$\{applicationId\}/'$APP'/g; print $1 if m{<application[^>]*?(?<!/)>(.*)</application>}s' "$d/AndroidManifest.xml")
  permissions+=$(perl -0777 -ne 's/\$\{applicationId\}/'$APP'/g; print "$1\n" while m{(<uses-permission\b.*?/>|<permission\b.*?/>)}sg' "$d/AndroidManifest.xml")
done
# One ComponentDiscoveryService carries every library's registrar meta-data; permissions once each.
ENTRIES="$entries" PERMS="$permissions" perl -0777 -pe '
  my $e = $ENV{ENTRIES}; my $reg = "";
  $e =~ s{<service\s+android:name="com\.google\.firebase\.components\.ComponentDiscoveryService"[^>]*?(?:/>|>(.*?)</service>)}{ $reg .= join "\n", ($1 // "") =~ m{(<meta-data\b.*?/>)}sg; "" }sge;
  $e .= "<service android:name=\"com.google.firebase.components.ComponentDiscoveryService\" android:exported=\"false\">$reg</service>" if $reg;
  my %seen = map { $_ => 1 } m{<uses-permission\s+android:name="([^"]+)"}g;
  my $p = join "\n", grep { m{android:name="([^"]+)"}; !$seen{$1}++ } $ENV{PERMS} =~ m{(<(?:uses-)?permission\b.*?/>)}sg;
  s{<manifest\b}{<manifest xmlns:tools="http://schemas.android.com/tools"} unless m{xmlns:tools};
  s{</application>}{$e\n</application>}; s{(<application\b)}{$p\n$1}' \
  src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$T/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
PROPS
