#!/bin/bash
# Builds and starts DragonScales.
# It installs with apt-get (as root, or through sudo) the system packages it misses:
# xrandr (x11-xserver-utils), the X and GL libraries LWJGL 2 needs, Xvfb when no DISPLAY is set,
# and on arm64 Debian's LWJGL and OpenAL natives (LWJGL 2.9.3's Maven natives are x86 only).
# Extra JVM options can be passed in JAVA_OPTS (e.g. JAVA_OPTS=-ea).
set -e
cd "$(dirname "$0")"

ARCH=$(uname -m)
PKGS="x11-xserver-utils libx11-6 libxcursor1 libxrandr2 libxxf86vm1 libgl1 libglx-mesa0 libgl1-mesa-dri"
[ -z "$DISPLAY" ] && PKGS="$PKGS xvfb"
case "$ARCH" in aarch64|arm64) PKGS="$PKGS liblwjgl-java-jni libopenal1" ;; esac
MISSING=""
for p in $PKGS; do
	dpkg-query -W -f='${Status}' "$p" 2>/dev/null | grep -q "ok installed" || MISSING="$MISSING $p"
done
command -v mvn >/dev/null || MISSING="$MISSING maven"
command -v java >/dev/null || MISSING="$MISSING default-jdk"
if [ -n "$MISSING" ]; then
	SUDO=""; [ "$(id -u)" != 0 ] && SUDO=sudo
	$SUDO apt-get update
	DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y --no-install-recommends $MISSING
fi

mvn -q -DskipTests compile org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath \
	-Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=runtime

CP="target/classes:$(cat target/classpath.txt)"
case "$ARCH" in aarch64|arm64)
	# libGDX extracts liblwjgl64.so and libopenal64.so from the first classpath entry holding them
	mkdir -p target/natives-arm64
	cp /usr/lib/jni/liblwjgl.so target/natives-arm64/liblwjgl64.so
	cp /usr/lib/aarch64-linux-gnu/libopenal.so.1 target/natives-arm64/libopenal64.so
	CP="target/natives-arm64:$CP" ;;
esac

if [ -z "$DISPLAY" ]; then
	Xvfb :99 -screen 0 1920x1200x24 -nolisten tcp &
	XVFB_PID=$!
	trap 'kill $XVFB_PID' EXIT
	export DISPLAY=:99
	# no sound card on such a machine: OpenAL's null output keeps the game's audio working silently
	[ -e /dev/snd ] || export ALSOFT_DRIVERS=${ALSOFT_DRIVERS:-null}
	for i in $(seq 50); do [ -e /tmp/.X11-unix/X99 ] && break; sleep 0.1; done
	sleep 1
	kill -0 $XVFB_PID || { echo "Xvfb could not start on :99" >&2; exit 1; }
fi

java $JAVA_OPTS -cp "$CP" com.valretia.dragonscales.Main "$@"
