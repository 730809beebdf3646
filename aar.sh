# Unpacks each AAR's classes into target/classes and makes the R classes with aapt.
set -e
t=target g=target/gen res= pk=
mkdir -p $t/classes $t/aar $g
for a in ${2//;/ }; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $1/$a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  if [ -d $d/res ]; then
    # aapt v1 reads neither <id name=.../> nor android:lStar
    find $d/res -name '*.xml' | xargs -r sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d'
    res="$res -S $d/res"
  fi
  pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $g -F $t/app.apk --extra-packages ${pk#:}
javac -nowarn -d $t/classes $(find $g -name '*.java')
