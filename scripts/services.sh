#!/usr/bin/env bash
# Starts, on loopback, what the module and its tests need: Redis (6379), ZooKeeper (2181) and the
# Seata server (8091). Installs what is missing; leaves alone a service that is already listening.
set -euo pipefail
cd "$(dirname "$0")/.."
RUN=.services   # outside target/, which mvn clean removes
mkdir -p "$RUN"

listening() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_for() {
    for _ in $(seq 1 120); do listening "$1" && return 0; sleep 1; done
    echo "$2 did not start on port $1; see $RUN" >&2; return 1
}
need_apt() {
    dpkg -s "$1" >/dev/null 2>&1 && return 0
    [ "$(id -u)" = 0 ] && SUDO= || SUDO=sudo
    $SUDO apt-get update -qq && DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq "$1" >/dev/null
}

if ! listening 6379; then
    need_apt redis-server
    redis-server --bind 127.0.0.1 --port 6379 --daemonize yes --save '' --logfile "$PWD/$RUN/redis.log"
    wait_for 6379 Redis
fi

if ! listening 2181; then
    need_apt zookeeper
    mkdir -p "$RUN/zookeeper/data"
    cat > "$RUN/zookeeper/zoo.cfg" <<EOF
tickTime=2000
dataDir=$PWD/$RUN/zookeeper/data
clientPort=2181
clientPortAddress=127.0.0.1
admin.enableServer=false
EOF
    ZOO_LOG_DIR="$PWD/$RUN/zookeeper" ZOOPIDFILE="$PWD/$RUN/zookeeper/zk.pid" \
        /usr/share/zookeeper/bin/zkServer.sh start "$PWD/$RUN/zookeeper/zoo.cfg" >/dev/null
    wait_for 2181 ZooKeeper
fi

if ! listening 8091; then
    mvn -q -B -f scripts/seata-server/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$RUN/seata.cp"
    # its file store (sessionStore/) and logs stay under $RUN
    (cd "$RUN" && nohup java -cp "$(cat seata.cp)" -Dserver.address=127.0.0.1 -Dlogging.file.path=seata-logs \
        io.seata.server.ServerApplication > seata.log 2>&1 &)
    wait_for 8091 "Seata server"
fi
echo "Redis, ZooKeeper and the Seata server are up on 127.0.0.1"
