#!/usr/bin/env bash
# Source step of the build: mirrors src/main/java and stubs/ into target/src-main as symbolic links,
# leaving out the files that pom.xml lists as out of the build for good, so that
# kotlin-maven-plugin and javac compile the same set of files.
#   src-tree.sh BASEDIR TARGETDIR LIST...
set -euo pipefail
base=$1 target=$2; shift 2
out=$target/src-main
rm -rf "$out"; mkdir -p "$out"
declare -A skip=()
for f in $*; do skip[$f]=1; done
cd "$base"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  while IFS= read -r f; do
    [ -n "${skip[$f]:-}" ] && continue
    rel=${f#"$root"/}
    mkdir -p "$out/$(dirname "$rel")"
    ln -s "$base/$f" "$out/$rel"
  done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \))
done
echo "src-tree.sh: $(find "$out" -type l | wc -l) source files, ${#skip[@]} left out"
